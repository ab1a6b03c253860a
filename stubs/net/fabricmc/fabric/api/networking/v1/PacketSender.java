// Stand-in for Fabric API's packet sender; only its type is used.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}

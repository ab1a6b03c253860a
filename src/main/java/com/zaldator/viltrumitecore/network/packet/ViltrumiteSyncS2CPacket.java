/*
 * Sends one boolean to a single player on the viltrumite_sync_s2c channel.
 */
package com.zaldator.viltrumitecore.network.packet;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ViltrumiteSyncS2CPacket {
    public static final class_2960 ID = new class_2960("viltrumitecore", "viltrumite_sync_s2c");

    public static void send(class_3222 player, boolean isViltrumite) {
        class_2540 buf = PacketByteBufs.create();
        // The payload carries only this flag and no entity id, and no tracking players are sent
        // it.
        buf.writeBoolean(isViltrumite);
        ServerPlayNetworking.send(player, ID, buf);
    }
}

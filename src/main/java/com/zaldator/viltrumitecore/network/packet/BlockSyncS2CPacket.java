/*
 * Broadcasts a player's blocking flag to every player tracking them and to the player themself on
 * the block_sync_s2c channel. Each payload is the int from method_5628 on the target, followed by
 * one boolean.
 */
package com.zaldator.viltrumitecore.network.packet;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class BlockSyncS2CPacket {
    public static final class_2960 ID =
            new class_2960("viltrumitecore", "block_sync_s2c");

    public static void send(class_3222 targetPlayer, boolean isBlocking) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(targetPlayer.method_5628()); // Önce hedef oyuncunun ID'sini yaz
        buf.writeBoolean(isBlocking);             // Sonra true/false durumunu yaz

        // Trackers are sent the packet first, then the target gets the same packet last, so its
        // own client sees the same flag.
        for (class_3222 tracker : PlayerLookup.tracking(targetPlayer)) {
            ServerPlayNetworking.send(tracker, ID, buf);
        }
        ServerPlayNetworking.send(targetPlayer, ID, buf);
    }
}

/*
 * Announces a dash by the target to the players tracking them. The payload is only the value from
 * method_5667, written by method_10797.
 */
package com.zaldator.viltrumitecore.network.packet;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class DashSyncS2CPacket {
    public static final class_2960 ID = new class_2960("viltrumitecore", "dash_sync_s2c");
    public static void send(class_3222 targetPlayer) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10797(targetPlayer.method_5667());
        // Only the trackers are sent this packet; the dashing player is not.
        for (class_3222 tracker : PlayerLookup.tracking(targetPlayer)) {
            ServerPlayNetworking.send(tracker, ID, buf);
        }
    }
}

package com.zaldator.viltrumitecore.network.packet;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Tells every player tracking the target, and the target itself, which arm the target punches with.
 */
public class PunchSyncS2CPacket {
    public static final class_2960 ID =
            new class_2960("viltrumitecore", "punch_sync_s2c");

    public static void send(class_3222 targetPlayer, boolean isLeft) {
        class_2540 buf = PacketByteBufs.create();
        // Int then boolean, the order PunchSyncS2CHandler reads.
        buf.writeInt(targetPlayer.method_5628());
        buf.writeBoolean(isLeft);

        for (class_3222 tracker : PlayerLookup.tracking(targetPlayer)) {
            ServerPlayNetworking.send(tracker, ID, buf);
        }
        ServerPlayNetworking.send(targetPlayer, ID, buf);
    }
}

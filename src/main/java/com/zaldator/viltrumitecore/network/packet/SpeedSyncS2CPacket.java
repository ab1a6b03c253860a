/*
 * Tells the target player and every player tracking them whether the target is in super speed. The
 * payload is the int from method_5628 followed by one boolean, on the speed_sync_s2c channel.
 */
package com.zaldator.viltrumitecore.network.packet;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class SpeedSyncS2CPacket {
    public static final class_2960 ID =
            new class_2960("viltrumitecore", "speed_sync_s2c");

    public static void send(class_3222 targetPlayer, boolean isSuperSpeed) {
        class_2540 buf = PacketByteBufs.create();

        buf.writeInt(targetPlayer.method_5628());
        buf.writeBoolean(isSuperSpeed);

        // The target is sent the packet after its trackers, so its own client applies the same
        // flag.
        for (class_3222 tracker : PlayerLookup.tracking(targetPlayer)) {
            ServerPlayNetworking.send(tracker, ID, buf);
        }
        ServerPlayNetworking.send(targetPlayer, ID, buf);
    }
}

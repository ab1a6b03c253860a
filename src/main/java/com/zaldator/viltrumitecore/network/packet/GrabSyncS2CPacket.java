/*
 * Shares a player's grab state with every player tracking them, and with the player themself, on
 * the grab_sync_s2c channel.
 */
package com.zaldator.viltrumitecore.network.packet;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class GrabSyncS2CPacket {
    public static final class_2960 ID =
            new class_2960("viltrumitecore", "grab_sync_s2c");

    public static void send(class_3222 targetPlayer, boolean isTrying, int grabbedEntityId) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(targetPlayer.method_5628()); // Kim?
        buf.writeBoolean(isTrying);               // Deniyor mu?
        // Readers must take int, boolean, int in exactly this order. The second int is passed
        // through from the caller unchecked.
        buf.writeInt(grabbedEntityId);            // Kimi tutuyor?

        for (class_3222 tracker : PlayerLookup.tracking(targetPlayer)) {
            ServerPlayNetworking.send(tracker, ID, buf);
        }
        ServerPlayNetworking.send(targetPlayer, ID, buf);
    }
}

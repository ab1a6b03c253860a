/*
 * Handles a client's dash request on the server: it starts the sending player's dash on the server
 * thread, then sends that player a dash sync packet.
 */
package com.zaldator.viltrumitecore.network.packet;

import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class DashSyncC2SPacket {

    public static final class_2960 ID = new class_2960("viltrumitecore", "dash_sync_c2s");

    public static void receive(
            MinecraftServer server,
            class_3222 player,
            class_3244 handler,
            class_2540 buf,
            PacketSender responseSender
    ) {

        // Fabric calls receive on the network thread, so player state is changed only inside this
        // task on the server thread.
        server.execute(() -> {

            // The reply below is sent even when the player does not implement
            // ViltrumiteCorePlayer.
            if (player instanceof ViltrumiteCorePlayer vplayer) {

                // Dash bas
                vplayer.startDash();
            }

            // Client'a tekrar gönder
            DashSyncS2CPacket.send(player);
        });
    }
}

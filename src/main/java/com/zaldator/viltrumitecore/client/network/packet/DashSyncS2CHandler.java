/*
 * Replays another player's dash on the client. receive reads a UUID, then on the client thread
 * resolves it to a player in the current world and calls startDash when that player is a
 * ViltrumiteCorePlayer.
 */
package com.zaldator.viltrumitecore.client.network.packet;

import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

@Environment(EnvType.CLIENT)
public class DashSyncS2CHandler {
    public static void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        UUID playerId = buf.method_10790();

        client.execute(() -> {
            if (client.field_1687 != null) {
                class_1657 player = client.field_1687.method_18470(playerId);

                // The local player (client.field_1724) is skipped, so this packet only starts
                // dashes on other players; a UUID with no matching player does nothing.
                if (player != null && player != client.field_1724) {
                    if (player instanceof ViltrumiteCorePlayer corePlayer) {
                        corePlayer.startDash();
                    }
                }
            }
        });
    }
}

/*
 * Periodically re-sends each online player's state from the server. register hooks the end of
 * every server tick and counts ticks in a static counter. On every fifth tick it walks the
 * server's player list and sends the viltrumite flag and the cape, skin and model names through
 * the packet classes. A player that lacks the matching interface gets no packet for that part.
 */
package com.zaldator.viltrumitecore.network;

import com.zaldator.viltrumitecore.network.packet.CosmeticsSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.ViltrumiteSyncS2CPacket;
import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;
import com.zaldator.viltrumitecore.util.ViltrumiteCosmeticsPlayer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

public class CoreHeartbeatManager {
    /**
     * Shared by every registration; calling register more than once would add listeners that all
     * advance this same counter.
     */
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;

            // Ticks 1 to 4 only increment; tick 5 sends and resets to 0, so sends happen on ticks
            // 5, 10, 15 and so on.
            if (tickCounter >= 5) {
                tickCounter = 0;

                for (class_3222 player : server.method_3760().method_14571()) {
                    if (player instanceof ViltrumiteCorePlayer corePlayer) {
                        ViltrumiteSyncS2CPacket.send(player, corePlayer.isViltrumite());
                    }
                    if (player instanceof ViltrumiteCosmeticsPlayer cosmeticsPlayer) {
                        CosmeticsSyncS2CPacket.sendCape(player, cosmeticsPlayer.getViltrumiteCape());
                        CosmeticsSyncS2CPacket.sendSkin(player, cosmeticsPlayer.getViltrumiteSkin());
                        CosmeticsSyncS2CPacket.sendModel(player, cosmeticsPlayer.getViltrumiteModel());
                    }
                }
            }
        });
    }
}

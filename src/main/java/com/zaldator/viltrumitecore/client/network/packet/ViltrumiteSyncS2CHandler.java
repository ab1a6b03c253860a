/*
 * Sets the viltrumite flag of the local player only. receive reads a single boolean with no entity
 * id, and on the client thread writes it to client.field_1724 when that player is a
 * ViltrumiteCorePlayer.
 */
package com.zaldator.viltrumitecore.client.network.packet;

import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class ViltrumiteSyncS2CHandler {
    public static void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        boolean isViltrumite = buf.readBoolean();
        client.execute(() -> {
            // No id is carried, so this cannot target other players; CoreHeartbeatManager passes
            // each player together with that player's own isViltrumite value.
            if (client.field_1724 != null) {
                class_746 localPlayer = client.field_1724;
                if (localPlayer instanceof ViltrumiteCorePlayer corePlayer) {
                    corePlayer.setViltrumite(isViltrumite);
                }
            }
        });
    }
}

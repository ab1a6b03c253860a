/*
 * Applies a server-sent blocking flag on the client. receive reads an entity id and a boolean,
 * then on the client thread finds that entity in the current world and sets the flag if it is a
 * ViltrumiteCorePlayer.
 */
package com.zaldator.viltrumitecore.client.network.packet;

import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

@Environment(EnvType.CLIENT)
public class BlockSyncS2CHandler {
    public static void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        // Both values are read here, before client.execute, so the lambda captures plain values;
        // the read order (int, then boolean) must match the order the sender wrote them.
        int playerId = buf.readInt();
        boolean isBlocking = buf.readBoolean();
        client.execute(() -> {
            if (client.field_1687 != null) {
                class_1297 playerEnt = client.field_1687.method_8469(playerId);
                if (playerEnt instanceof ViltrumiteCorePlayer corePlayer) {
                    corePlayer.setBlocking(isBlocking);
                }
            }
        });
    }
}

/*
 * Three client handlers that copy a player's skin, cape or model name from the server onto the
 * matching entity. Each reads an int entity id and then a string, and hands the update to the
 * client thread with client.execute. There it resolves the id in the current world and calls the
 * setter only when the entity is a ViltrumiteCosmeticsPlayer, so unknown ids or other entity types
 * are dropped without error.
 */
package com.zaldator.viltrumitecore.client.network.packet;

import com.zaldator.viltrumitecore.util.ViltrumiteCosmeticsPlayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

@Environment(EnvType.CLIENT)
public class CosmeticsSyncS2CHandler {
    public static void receiveSkin(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        int playerId = buf.readInt();
        String skinName = buf.method_19772();
        client.execute(() -> {
            // The null check covers packets that arrive while no world is loaded; the name is then
            // discarded, not kept for later.
            if (client.field_1687 != null) {
                class_1297 playerEnt = client.field_1687.method_8469(playerId);
                if (playerEnt instanceof ViltrumiteCosmeticsPlayer cosmeticsPlayer) {
                    cosmeticsPlayer.setViltrumiteSkin(skinName);
                }
            }
        });
    }

    /**
     * Same layout as receiveSkin, id then string, so the sender must write them in that order.
     */
    public static void receiveCape(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        int playerId = buf.readInt();
        String capeName = buf.method_19772();
        client.execute(() -> {
            if (client.field_1687 != null) {
                class_1297 playerEnt = client.field_1687.method_8469(playerId);
                if (playerEnt instanceof ViltrumiteCosmeticsPlayer cosmeticsPlayer) {
                    cosmeticsPlayer.setViltrumiteCape(capeName);
                }
            }
        });
    }

    public static void receiveModel(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        int playerId = buf.readInt();
        String modelName = buf.method_19772();
        client.execute(() -> {
            if (client.field_1687 != null) {
                class_1297 playerEnt = client.field_1687.method_8469(playerId);
                if (playerEnt instanceof ViltrumiteCosmeticsPlayer cosmeticsPlayer) {
                    cosmeticsPlayer.setViltrumiteModel(modelName);
                }
            }
        });
    }
}

/*
 * Pushes a player's chosen skin, cape or model name to that player and to every player tracking
 * them. The three send methods build the same layout: the int from method_5628 on the target, then
 * a string written by method_10814. They differ only in the channel id, so a client tells which
 * cosmetic changed by the channel the packet arrives on.
 */
package com.zaldator.viltrumitecore.network.packet;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class CosmeticsSyncS2CPacket {

    /**
     * Each cosmetic kind has its own channel id, and a client handler has to be registered for
     * each one to receive it.
     */
    public static final class_2960 SKIN_ID =
            new class_2960("viltrumitecore", "skin_sync_s2c");

    public static final class_2960 CAPE_ID =
            new class_2960("viltrumitecore", "cape_sync_s2c");

    public static final class_2960 MODEL_ID =
            new class_2960("viltrumitecore", "model_sync_s2c");

    public static void sendSkin(class_3222 targetPlayer, String skinName) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(targetPlayer.method_5628());
        // The name comes after the id, so the receiver must read the int first and then the
        // string.
        buf.method_10814(skinName);

        for (var tracker : PlayerLookup.tracking(targetPlayer)) {
            ServerPlayNetworking.send(tracker, SKIN_ID, buf);
        }
        ServerPlayNetworking.send(targetPlayer, SKIN_ID, buf);
    }

    public static void sendCape(class_3222 targetPlayer, String capeName) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(targetPlayer.method_5628());
        buf.method_10814(capeName);

        for (var tracker : PlayerLookup.tracking(targetPlayer)) {
            ServerPlayNetworking.send(tracker, CAPE_ID, buf);
        }
        ServerPlayNetworking.send(targetPlayer, CAPE_ID, buf);
    }

    public static void sendModel(class_3222 targetPlayer, String modelName) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(targetPlayer.method_5628());
        buf.method_10814(modelName);

        for (var tracker : PlayerLookup.tracking(targetPlayer)) {
            ServerPlayNetworking.send(tracker, MODEL_ID, buf);
        }
        ServerPlayNetworking.send(targetPlayer, MODEL_ID, buf);
    }
}

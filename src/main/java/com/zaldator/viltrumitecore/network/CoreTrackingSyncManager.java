/*
 * Sends a player's current state when tracking of that player starts. register listens to
 * START_TRACKING and acts only when the tracked entity is a class_3222. It sends non-empty
 * cosmetic names, the blocking and super-speed flags only when true, and the grab state only when
 * it is active. Each send is made with targetPlayer, the tracked player.
 */
package com.zaldator.viltrumitecore.network;

import com.zaldator.viltrumitecore.network.packet.BlockSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.CosmeticsSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.GrabSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.SpeedSyncS2CPacket;
import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;
import com.zaldator.viltrumitecore.util.ViltrumiteCosmeticsPlayer;

import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

public class CoreTrackingSyncManager {
    public static void register() {
        EntityTrackingEvents.START_TRACKING.register((trackedEntity, trackingPlayer) -> {
            if (trackedEntity instanceof class_3222 targetPlayer) {
                // Both casts require every class_3222 to implement the two interfaces; one that
                // did not would throw ClassCastException here.
                ViltrumiteCorePlayer corePlayer = (ViltrumiteCorePlayer) targetPlayer;
                ViltrumiteCosmeticsPlayer cosPlayer = (ViltrumiteCosmeticsPlayer) targetPlayer;

                // Null or empty names are skipped, so a player without a given cosmetic produces
                // no packet for it.
                if (cosPlayer.getViltrumiteSkin() != null && !cosPlayer.getViltrumiteSkin().isEmpty()) {
                    CosmeticsSyncS2CPacket.sendSkin(targetPlayer, cosPlayer.getViltrumiteSkin());
                }
                if (cosPlayer.getViltrumiteCape() != null && !cosPlayer.getViltrumiteCape().isEmpty()) {
                    CosmeticsSyncS2CPacket.sendCape(targetPlayer, cosPlayer.getViltrumiteCape());
                }
                if (cosPlayer.getViltrumiteModel() != null && !cosPlayer.getViltrumiteModel().isEmpty()) {
                    CosmeticsSyncS2CPacket.sendModel(targetPlayer, cosPlayer.getViltrumiteModel());
                }

                // Only true values are sent, so a false blocking or speed state produces no
                // packet.
                if (corePlayer.isBlocking()) {
                    BlockSyncS2CPacket.send(targetPlayer, true);
                }

                if (corePlayer.isSuperSpeed()) {
                    SpeedSyncS2CPacket.send(targetPlayer, true);
                }

                class_1309 grabbedTarget = corePlayer.getGrabbedTarget();
                // -1 stands for no held target. Example: trying with nothing held sends (true,
                // -1); not trying while holding entity 42 sends (false, 42); neither case sends
                // nothing.
                int grabbedEntityId = (grabbedTarget != null) ? grabbedTarget.method_5628() : -1;

                if (corePlayer.isTryingToGrab() || grabbedEntityId != -1) {
                    GrabSyncS2CPacket.send(targetPlayer, corePlayer.isTryingToGrab(), grabbedEntityId);
                }
            }
        });
    }
}

/*
 * Client-side start of the mod: it binds every server-to-client sync channel to the handler method
 * that applies it to this client's copies of players, then turns on the two render effects. Each
 * channel gets one receiver, found by its ID when a packet arrives. Cosmetics use three channels,
 * one each for skin, cape and model, and each has its own receive method on the one handler class.
 */
package com.zaldator.viltrumitecore.client;

import com.zaldator.viltrumitecore.client.network.packet.BlockSyncS2CHandler;
import com.zaldator.viltrumitecore.client.network.packet.CosmeticsSyncS2CHandler;
import com.zaldator.viltrumitecore.client.network.packet.DashSyncS2CHandler;
import com.zaldator.viltrumitecore.client.network.packet.GrabSyncS2CHandler;
import com.zaldator.viltrumitecore.client.network.packet.PunchSyncS2CHandler;
import com.zaldator.viltrumitecore.client.network.packet.SpeedSyncS2CHandler;
import com.zaldator.viltrumitecore.client.network.packet.ViltrumiteSyncS2CHandler;
import com.zaldator.viltrumitecore.client.render.DashVFXManager;
import com.zaldator.viltrumitecore.client.render.LockVFXManager;
import com.zaldator.viltrumitecore.network.packet.BlockSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.CosmeticsSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.DashSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.GrabSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.PunchSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.SpeedSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.ViltrumiteSyncS2CPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ViltrumiteCoreClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(BlockSyncS2CPacket.ID, BlockSyncS2CHandler::receive);
        ClientPlayNetworking.registerGlobalReceiver(CosmeticsSyncS2CPacket.SKIN_ID, CosmeticsSyncS2CHandler::receiveSkin);
        ClientPlayNetworking.registerGlobalReceiver(CosmeticsSyncS2CPacket.CAPE_ID, CosmeticsSyncS2CHandler::receiveCape);
        ClientPlayNetworking.registerGlobalReceiver(CosmeticsSyncS2CPacket.MODEL_ID, CosmeticsSyncS2CHandler::receiveModel);
        ClientPlayNetworking.registerGlobalReceiver(DashSyncS2CPacket.ID, DashSyncS2CHandler::receive);
        ClientPlayNetworking.registerGlobalReceiver(GrabSyncS2CPacket.ID, GrabSyncS2CHandler::receive);
        ClientPlayNetworking.registerGlobalReceiver(PunchSyncS2CPacket.ID, PunchSyncS2CHandler::receive);
        ClientPlayNetworking.registerGlobalReceiver(SpeedSyncS2CPacket.ID, SpeedSyncS2CHandler::receive);
        ClientPlayNetworking.registerGlobalReceiver(ViltrumiteSyncS2CPacket.ID, ViltrumiteSyncS2CHandler::receive);

        // DashVFXManager draws the fading speed lines behind a dashing player that moves fast
        // enough, and LockVFXManager draws the red crosshair on TargetLockManager.lockedTarget;
        // the tests see both in the frames a client renders.
        DashVFXManager.register();
        LockVFXManager.register();
    }
}

/*
 * Server-side start of the mod: it registers the heartbeat and tracking-sync jobs and binds the
 * clients' dash request channel to DashSyncC2SPacket.receive, which the tests show starting the
 * dash on the server player and on its trackers.
 */
package com.zaldator.viltrumitecore;

import com.zaldator.viltrumitecore.network.CoreHeartbeatManager;
import com.zaldator.viltrumitecore.network.CoreTrackingSyncManager;
import com.zaldator.viltrumitecore.network.packet.DashSyncC2SPacket;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class ViltrumiteCore implements ModInitializer {
    @Override
    public void onInitialize() {
        CoreHeartbeatManager.register();
        CoreTrackingSyncManager.register();
        ServerPlayNetworking.registerGlobalReceiver(DashSyncC2SPacket.ID, DashSyncC2SPacket::receive);
    }
}

/*
 * Mirrors a player's grab state on the client. receive reads the grabber's entity id, a
 * trying-to-grab flag and the target's entity id, in that order, and on the client thread applies
 * them to the grabber when it is a ViltrumiteCorePlayer.
 */
package com.zaldator.viltrumitecore.client.network.packet;

import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

@Environment(EnvType.CLIENT)
public class GrabSyncS2CHandler {
    public static void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        int playerId = buf.readInt();
        boolean isTrying = buf.readBoolean();
        int targetId = buf.readInt();

        client.execute(() -> {
            if (client.field_1687 != null) {
                class_1297 playerEnt = client.field_1687.method_8469(playerId);
                if (playerEnt instanceof ViltrumiteCorePlayer corePlayer) {
                    corePlayer.setTryingToGrab(isTrying);

                    // -1 means no target, the same marker CoreTrackingSyncManager passes when
                    // getGrabbedTarget is null; it clears the grabbed target.
                    if (targetId != -1) {
                        class_1297 target = client.field_1687.method_8469(targetId);
                        // If the target id is not found or is not a class_1309, the previous
                        // grabbed target is kept, while the trying flag above has already been
                        // updated.
                        if (target instanceof class_1309 livingTarget) {
                            corePlayer.setGrabbedTarget(livingTarget);
                        }
                    } else {
                        corePlayer.setGrabbedTarget(null);
                    }
                }
            }
        });
    }
}

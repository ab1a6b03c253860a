/*
 * Starts a punch on a client-side entity. receive reads an entity id and a left-arm flag, then on
 * the client thread sets which arm punches and resets the punch tick count on a matching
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
public class PunchSyncS2CHandler {
    public static void receive(class_310 client, class_634 handler,
                               class_2540 buf, PacketSender responseSender) {
        int entityId = buf.readInt();
        boolean isLeft = buf.readBoolean();

        client.execute(() -> {
            if (client.field_1687 != null) {
                class_1297 entity = client.field_1687.method_8469(entityId);
                if (entity instanceof ViltrumiteCorePlayer corePlayer) {
                    corePlayer.setLeftArmPunch(isLeft);
                    // The count is set to 20 on every packet, so a punch that arrives mid-count
                    // restarts it rather than adding to what remains.
                    corePlayer.setPunchTicks(20);
                }
            }
        });
    }
}

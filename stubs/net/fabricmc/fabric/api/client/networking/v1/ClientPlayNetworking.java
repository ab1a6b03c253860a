// Stand-in for Fabric API's client networking: receivers by channel, and delivery to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static void registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        RECEIVERS.put(id, handler);
    }

    /** Delivers a copy of the readable bytes to the server, from the running client's player. */
    public static void send(class_2960 id, class_2540 buf) {
        ServerPlayNetworking.deliver(class_310.method_1551().connection, id, buf.copy());
    }

    /** Hands a packet from the server to the client's receiver for its channel; none drops it. */
    public static void deliver(class_310 client, class_2960 id, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(id);
        if (handler != null) {
            handler.receive(client, null, buf, null);
        }
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}

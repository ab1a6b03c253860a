// Stand-in for Minecraft's client: its world and local player, a task queue, a tick and a world render.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

public class class_310 {
    private static class_310 running;

    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724;
    /** The server player this client plays as. */
    public final class_3222 connection;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(class_3222 player) {
        connection = player;
        player.client = this;
        field_1724 = new class_746(player.method_5628(), player.method_5667());
        field_1687.players.add(field_1724);
    }

    /** The client that is ticking or rendering. */
    public static class_310 method_1551() {
        return running;
    }

    /** Queued, and run on this client's next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        running = this;
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        field_1687.players.forEach(class_1297::method_5773);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void render(float tickDelta) {
        running = this;
        WorldRenderEvents.LAST.invoker().onLast(
                new WorldRenderContext(new class_4184(field_1724), new class_4587(), tickDelta));
    }
}

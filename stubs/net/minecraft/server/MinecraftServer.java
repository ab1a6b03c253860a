// Stand-in for Minecraft's server: its player list, a task queue, a tick and entity tracking.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_3324 method_3760() {
        return playerManager;
    }

    /** Queued, and run on the server's next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        playerManager.method_14571().forEach(class_1297::method_5773);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void startTracking(class_3222 tracker, class_1297 tracked) {
        tracked.trackers.add(tracker);
        EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(tracked, tracker);
    }
}

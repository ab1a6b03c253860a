// Stand-in for Fabric API's entity tracking event.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class EntityTrackingEvents {
    /**
     * Has START_TRACKING only; Fabric API also has STOP_TRACKING.
     */
    public static final Event<StartTracking> START_TRACKING = new Event<>(listeners -> (trackedEntity, player) ->
            listeners.forEach(listener -> listener.onStartTracking(trackedEntity, player)));

    public interface StartTracking {
        void onStartTracking(class_1297 trackedEntity, class_3222 player);
    }
}

// Stand-in for Fabric API's player lookup: the players tracking an entity.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        return entity.trackers;
    }
}

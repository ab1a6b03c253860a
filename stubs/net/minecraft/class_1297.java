// Stand-in for Minecraft's entity: id, UUID, position and the previous tick's, velocity, height, life and trackers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1297 {
    private static int nextId;

    private final int id;
    private final UUID uuid;
    public class_243 pos = new class_243(0, 0, 0);
    public class_243 velocity = new class_243(0, 0, 0);
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public float yaw;
    public float pitch;
    public float height = 1.8f;
    public boolean alive = true;
    /** The server players tracking this entity. */
    public final List<class_3222> trackers = new ArrayList<>();

    public class_1297() {
        this(nextId++, UUID.randomUUID());
    }

    /** A client's copy of a server entity takes the server's id and UUID. */
    public class_1297(int id, UUID uuid) {
        this.id = id;
        this.uuid = uuid;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_19538() {
        return pos;
    }

    public float method_17682() {
        return height;
    }

    public boolean method_5805() {
        return alive;
    }

    /** Keeps the current position as the previous one, then moves by the velocity. */
    public void method_5773() {
        field_6014 = pos.field_1352;
        field_6036 = pos.field_1351;
        field_5969 = pos.field_1350;
        pos = pos.method_1031(velocity.field_1352, velocity.field_1351, velocity.field_1350);
    }
}

// Stand-in for Minecraft's camera: at a player's eyes, with the player's yaw and pitch.
package net.minecraft;

public class class_4184 {
    private final class_243 pos;
    private final float yaw;
    private final float pitch;

    public class_4184(class_1297 focused) {
        pos = focused.method_19538().method_1031(0, focused.method_17682() * 0.9, 0);
        yaw = focused.yaw;
        pitch = focused.pitch;
    }

    public class_243 method_19326() {
        return pos;
    }

    public float method_19330() {
        return yaw;
    }

    public float method_19329() {
        return pitch;
    }
}

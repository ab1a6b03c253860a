// Stand-in for Minecraft's living entity.
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {
    public class_1309() {
    }

    public class_1309(int id, UUID uuid) {
        super(id, uuid);
    }
}

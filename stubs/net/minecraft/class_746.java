// Stand-in for Minecraft's client-side local player.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(int id, UUID uuid) {
        super(id, uuid);
    }
}

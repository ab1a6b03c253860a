// Stand-in for Minecraft's player entity; declares its own tick for the mod's mixin to inject into.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    public class_1657() {
    }

    public class_1657(int id, UUID uuid) {
        super(id, uuid);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}

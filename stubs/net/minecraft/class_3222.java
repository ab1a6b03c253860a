// Stand-in for Minecraft's server player: joins its server's player list and is joined to its client.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public class_310 client;

    public class_3222(MinecraftServer server) {
        this.server = server;
        server.method_3760().method_14571().add(this);
    }
}

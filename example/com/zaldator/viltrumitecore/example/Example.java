// Plays the host: loads the mod through the stand-in loader, runs a server with players A and B and a
// client for each, and prints what the clients see of A.
package com.zaldator.viltrumitecore.example;

import com.zaldator.viltrumitecore.client.TargetLockManager;
import com.zaldator.viltrumitecore.network.packet.DashSyncC2SPacket;
import com.zaldator.viltrumitecore.network.packet.PunchSyncS2CPacket;
import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;
import com.zaldator.viltrumitecore.util.ViltrumiteCosmeticsPlayer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Example {
    public static void main(String[] args) throws Exception {
        StandInLoader.launch();
        // Only now may a player class load, so the play is in a class of its own.
        Play.run(args);
    }

    private static class Play {
        static void run(String[] args) throws Exception {
            MinecraftServer server = new MinecraftServer();
            class_3222 a = new class_3222(server);
            class_3222 b = new class_3222(server);
            class_310 clientA = new class_310(a);
            class_310 clientB = new class_310(b);
            clientA.field_1687.addCopy(b);
            class_1657 aOnB = clientB.field_1687.addCopy(a);

            // A's state, set on the server as the rest of the mod would.
            ViltrumiteCorePlayer coreA = (ViltrumiteCorePlayer) a;
            ViltrumiteCosmeticsPlayer cosmeticsA = (ViltrumiteCosmeticsPlayer) a;
            coreA.setViltrumite(true);
            cosmeticsA.setViltrumiteSkin(args.length > 0 ? args[0] : "omni_suit");
            cosmeticsA.setViltrumiteCape(args.length > 1 ? args[1] : "red_cape");
            cosmeticsA.setViltrumiteModel(args.length > 2 ? args[2] : "slim");
            coreA.setBlocking(true);
            coreA.setSuperSpeed(true);
            coreA.setTryingToGrab(true);
            coreA.setGrabbedTarget(b);

            server.startTracking(b, a);
            for (int i = 0; i < 5; i++) {
                server.tick();
            }
            // A flies off and asks for a dash; the server relays it, then A punches.
            a.velocity = new class_243(1.5, 0, 0);
            aOnB.velocity = a.velocity;
            clientA.execute(() -> ClientPlayNetworking.send(DashSyncC2SPacket.ID, PacketByteBufs.create()));
            clientA.tick();
            server.tick();
            PunchSyncS2CPacket.send(a, true);
            clientA.tick();
            clientB.tick();

            ViltrumiteCorePlayer seenA = (ViltrumiteCorePlayer) aOnB;
            ViltrumiteCosmeticsPlayer seenCosmetics = (ViltrumiteCosmeticsPlayer) aOnB;
            class_1309 grabbed = seenA.getGrabbedTarget();
            System.out.println("A's client: viltrumite=" + ((ViltrumiteCorePlayer) clientA.field_1724).isViltrumite());
            System.out.println("B's client sees A: skin=" + seenCosmetics.getViltrumiteSkin()
                    + " cape=" + seenCosmetics.getViltrumiteCape() + " model=" + seenCosmetics.getViltrumiteModel()
                    + " blocking=" + seenA.isBlocking() + " superSpeed=" + seenA.isSuperSpeed()
                    + " grabbing=" + (grabbed == clientB.field_1724 ? "B" : grabbed) + " dashing=" + seenA.isDashing());

            // B locks on A and renders while A dashes past; then again once the dash and the lock are over.
            TargetLockManager.lockedTarget = aOnB;
            printRender("while A dashes", clientB);
            while (seenA.isDashing()) {
                clientB.tick();
            }
            Thread.sleep(250);
            TargetLockManager.lockedTarget = null;
            printRender("after the dash", clientB);
        }

        private static void printRender(String when, class_310 client) {
            class_289.DRAWN.clear();
            client.render(0.5f);
            int lines = 0;
            int crosshair = 0;
            String colour = "none";
            for (var draw : class_289.DRAWN) {
                class_287.Vertex first = draw.get(0);
                boolean red = first.green() < 255;
                if (red) {
                    crosshair += draw.size() / 4;
                    colour = first.red() + "," + first.green() + "," + first.blue() + "," + first.alpha();
                } else {
                    lines += draw.size() / 4;
                }
            }
            System.out.println("B's render " + when + ": speed-line quads=" + lines
                    + " crosshair quads=" + crosshair + " crosshair colour=" + colour);
        }
    }
}

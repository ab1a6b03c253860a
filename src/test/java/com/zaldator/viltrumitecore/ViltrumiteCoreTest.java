/*
 * Drives a server and two clients in one process. Each test gets a new server, new players and new
 * clients, but TargetLockManager.lockedTarget and class_289.DRAWN are static and shared, so the
 * tests that render clear or set them first. Each check ticks the receiving client before it reads
 * what a packet changed. The tests cover the player state, each sync job, the rules the sync jobs
 * keep on default state and unknown entities, and the two client effects.
 */
package com.zaldator.viltrumitecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldator.viltrumitecore.client.TargetLockManager;
import com.zaldator.viltrumitecore.network.packet.BlockSyncS2CPacket;
import com.zaldator.viltrumitecore.network.packet.DashSyncC2SPacket;
import com.zaldator.viltrumitecore.network.packet.PunchSyncS2CPacket;
import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;
import com.zaldator.viltrumitecore.util.ViltrumiteCosmeticsPlayer;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4184;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Server players A and B, each with a client that holds both; the mod is started by LoadModFirst. */
class ViltrumiteCoreTest {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 a = new class_3222(server);
    private final class_3222 b = new class_3222(server);
    private final class_310 clientA = new class_310(a);
    private final class_310 clientB = new class_310(b);
    /**
     * addCopy puts a copy of the other player into each client's world, so bOnA is B as A's client
     * holds it and aOnB is A as B's client holds it; in these tests a client's field_1724 is that
     * client's own player.
     */
    private final class_1657 bOnA = clientA.field_1687.addCopy(b);
    private final class_1657 aOnB = clientB.field_1687.addCopy(a);

    private static ViltrumiteCorePlayer core(class_1297 player) {
        return (ViltrumiteCorePlayer) player;
    }

    private static ViltrumiteCosmeticsPlayer cosmetics(class_1297 player) {
        return (ViltrumiteCosmeticsPlayer) player;
    }

    /**
     * The server goes first, so what it sends in this round is applied by both clients in the same
     * call.
     */
    private void tickAll() {
        server.tick();
        clientA.tick();
        clientB.tick();
    }

    // Start and player state

    @Test
    void startedModGivesEveryPlayerItsStateAndADashRunsOutAfterItsTicks() throws Exception {
        StandInLoader.launch();
        // The copy on A's client is a mixed-in player too, not only the server players.
        assertTrue(bOnA instanceof ViltrumiteCosmeticsPlayer);
        core(a).startDash();
        // Nine of the ten ticks still leave one, so the dash holds; it ends on the tenth.
        for (int tick = 0; tick < 9; tick++) {
            a.method_5773();
        }
        assertTrue(core(a).isDashing());
        a.method_5773();
        assertFalse(core(a).isDashing());
    }

    // Sync jobs

    @Test
    void dashRequestStartsTheDashOnTheServerAndTrackersButNotOnTheSendersOwnClient() {
        // B becomes a tracker of A, so B's client receives A's updates.
        server.startTracking(b, a);
        // The send is queued on A's client and runs on its tick; the server then relays it, and
        // tickAll lets both clients apply what came back.
        clientA.execute(() -> ClientPlayNetworking.send(DashSyncC2SPacket.ID, PacketByteBufs.create()));
        clientA.tick();
        tickAll();
        assertTrue(core(a).isDashing());
        assertTrue(core(aOnB).isDashing());
        // The relay reaches A's tracker but leaves A's own client player unchanged.
        assertFalse(core(clientA.field_1724).isDashing());
    }

    @Test
    void heartbeatSendsOwnFlagAndCosmeticsOnEveryFifthTickOnly() {
        server.startTracking(b, a);
        core(a).setViltrumite(true);
        cosmetics(a).setViltrumiteSkin("omni");
        // The loop stops on the first round in which A's client has the flag, at most five, so it
        // passes wherever in the five-tick cycle the heartbeat falls; that round is the
        // heartbeat's.
        for (int tick = 0; tick < 5 && !core(clientA.field_1724).isViltrumite(); tick++) {
            tickAll();
        }
        assertTrue(core(clientA.field_1724).isViltrumite());
        assertEquals("omni", cosmetics(aOnB).getViltrumiteSkin());
        // The heartbeat also sends the cosmetics to A's own client, not only to A's trackers.
        assertEquals("omni", cosmetics(clientA.field_1724).getViltrumiteSkin());

        cosmetics(a).setViltrumiteCape("red");
        // With the heartbeat just past, rounds k+1 to k+4 leave B's copy of the cape at its empty
        // default, and round k+5 brings "red".
        for (int tick = 0; tick < 4; tick++) {
            tickAll();
            assertEquals("", cosmetics(aOnB).getViltrumiteCape());
        }
        tickAll();
        assertEquals("red", cosmetics(aOnB).getViltrumiteCape());
    }

    @Test
    void startOfTrackingSendsTheTrackedPlayersStateToTheTracker() {
        cosmetics(a).setViltrumiteModel("slim");
        core(a).setBlocking(true);
        core(a).setSuperSpeed(true);
        core(a).setGrabbedTarget(b);
        // State set before tracking starts is sent when B starts tracking A, and one round applies
        // it.
        server.startTracking(b, a);
        tickAll();
        assertEquals("slim", cosmetics(aOnB).getViltrumiteModel());
        assertTrue(core(aOnB).isBlocking());
        assertTrue(core(aOnB).isSuperSpeed());
        // A's trying flag was never set, so B's copy keeps false.
        assertFalse(core(aOnB).isTryingToGrab());
        // The target arrives as B's own player on B's client, not as the server object b, so it is
        // resolved on the receiving side.
        assertSame(clientB.field_1724, core(aOnB).getGrabbedTarget());
    }

    @Test
    void punchSetsTheArmAndRestartsThePunchOnTrackersAndItself() throws Exception {
        server.startTracking(b, a);
        // One packet goes to the tracker B and to A itself, and both copies get the arm and a
        // restarted count.
        PunchSyncS2CPacket.send(a, true);
        tickAll();
        for (class_1657 seen : List.of(aOnB, clientA.field_1724)) {
            assertEquals(true, field(seen, "leftArmPunch"));
            assertEquals(19, field(seen, "punchTicks"), "restarted at 20, then ticked once");
        }
    }

    /**
     * Once the mixin is applied its fields belong to class_1657 itself, so they are found there by
     * their PlayerEntityMixin names; neither field has a getter in the interfaces.
     */
    private static Object field(Object player, String name) throws ReflectiveOperationException {
        var field = class_1657.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(player);
    }

    // Rules the sync jobs rest on

    @Test
    void trackingSkipsDefaultStateAndATryWithoutTargetClearsTheTarget() {
        // B's copy starts with a stale cape and a target, while A only tries to grab and has no
        // target.
        cosmetics(aOnB).setViltrumiteCape("stale");
        core(aOnB).setGrabbedTarget(clientB.field_1724);
        core(a).setTryingToGrab(true);
        server.startTracking(b, a);
        // Only B's client ticks and the server does not, so the tracking sync is sent by
        // startTracking itself.
        clientB.tick();
        // A's cape is still the empty default, so it is not sent and the stale value stays.
        assertEquals("stale", cosmetics(aOnB).getViltrumiteCape());
        assertTrue(core(aOnB).isTryingToGrab());
        // The trying flag arrives, and with no target on A the copy's old target is cleared to
        // null.
        assertNull(core(aOnB).getGrabbedTarget());
    }

    @Test
    void updateForAnEntityTheClientDoesNotHoldIsDropped() {
        // The stranger is never added to B's client's world, so the update names an entity that
        // client does not hold.
        class_3222 stranger = new class_3222(server);
        // A client of its own gives any copy sent to the stranger itself somewhere to go.
        new class_310(stranger);
        server.startTracking(b, stranger);
        BlockSyncS2CPacket.send(stranger, true);
        clientB.tick();
        assertFalse(core(aOnB).isBlocking());
        // Nothing else takes the update in its place, neither A's copy nor B's own player.
        assertFalse(core(clientB.field_1724).isBlocking());
    }

    // Client effects

    private List<List<class_287.Vertex>> render(float tickDelta) {
        // DRAWN is static and gathers every draw, so it is emptied before the frame and copied
        // after it, which keeps the result apart from later renders.
        class_289.DRAWN.clear();
        clientB.render(tickDelta);
        return List.copyOf(class_289.DRAWN);
    }

    @Test
    void dashingMovingPlayerGivesFiveFadingLinesATickThatGoAfter200Ms() throws Exception {
        // lockedTarget is static and another test may have left it set, which would add crosshair
        // quads to the frame.
        TargetLockManager.lockedTarget = null;
        core(aOnB).startDash();
        aOnB.velocity = new class_243(1, 0, 0);
        clientB.tick();
        List<List<class_287.Vertex>> draws = render(0);
        // All the lines come in one draw of five quads with four vertices each.
        assertEquals(1, draws.size());
        List<class_287.Vertex> quads = draws.get(0);
        assertEquals(5 * 4, quads.size());
        for (int quad = 0; quad < 20; quad += 4) {
            // Each quad fades along its length: the near pair of vertices shares an alpha above
            // 150 and up to 180, and the far pair has 0.
            int nearAlpha = quads.get(quad).alpha();
            assertTrue(nearAlpha > 150 && nearAlpha <= 180, "near edge alpha " + nearAlpha);
            assertEquals(nearAlpha, quads.get(quad + 1).alpha());
            assertEquals(0, quads.get(quad + 2).alpha());
            assertEquals(0, quads.get(quad + 3).alpha());
        }
        // After 210 ms the lines are gone, so they last less than that.
        Thread.sleep(210);
        assertTrue(render(0).isEmpty());
    }

    @Test
    void dashingPlayerThatBarelyMovesGivesNoLines() {
        TargetLockManager.lockedTarget = null;
        core(aOnB).startDash();
        // The horizontal speed here is about 0.14, against 1 in the test above, which is too
        // little for lines, so the cut-off lies between the two.
        aOnB.velocity = new class_243(0.1, 0, 0.1);
        clientB.tick();
        assertTrue(render(0).isEmpty());
    }

    @Test
    void livingLockedTargetGetsTwoRedQuadsAtItsChest() {
        aOnB.pos = new class_243(3, 0, 4);
        TargetLockManager.lockedTarget = aOnB;
        List<List<class_287.Vertex>> draws = render(1);
        assertEquals(1, draws.size());
        assertEquals(2 * 4, draws.get(0).size());
        // Vertices are placed relative to the camera, so the expected centre subtracts the camera
        // position from the target's.
        class_243 camera = new class_4184(clientB.field_1724).method_19326();
        float x = 0;
        float y = 0;
        float z = 0;
        for (class_287.Vertex vertex : draws.get(0)) {
            assertEquals(List.of(255, 20, 20, 180),
                    List.of(vertex.red(), vertex.green(), vertex.blue(), vertex.alpha()));
            // The mean of the eight vertices is the crosshair's centre: x 3 and z 4 less the
            // camera, and y 0.6 of method_17682 less the camera.
            x += vertex.position().x / 8;
            y += vertex.position().y / 8;
            z += vertex.position().z / 8;
        }
        assertEquals(3 - camera.field_1352, x, 1e-4);
        assertEquals(aOnB.method_17682() * 0.6 - camera.field_1351, y, 1e-4);
        assertEquals(4 - camera.field_1350, z, 1e-4);

        // A dead target gets no crosshair even while it is still locked, and with no lock there is
        // none either.
        aOnB.alive = false;
        assertTrue(render(1).isEmpty());
        TargetLockManager.lockedTarget = null;
        assertTrue(render(1).isEmpty());
    }
}

/*
 * Spawns and draws short-lived white streak quads around dashing players on the client. A client
 * tick handler scans the world's player list. For each ViltrumiteCorePlayer whose isDashing() is
 * true and whose position change is large enough, it appends five SpeedLine entries to the shared
 * ACTIVE_LINES list. A LAST world-render handler walks the same list every frame, drops entries
 * older than 200 ms and emits one fading quad for each remaining entry. register() installs both
 * handlers, so each extra call registers another pair.
 */
package com.zaldator.viltrumitecore.client.render;

import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class DashVFXManager {

    /**
     * One streak: its anchor point, the direction it is aimed along, the creation time in
     * milliseconds used for aging, and a random length.
     */
    @Environment(EnvType.CLIENT)
    private static class SpeedLine {
        public final class_243 pos;
        public final class_243 direction;
        public final long spawnTime;
        public final float length;

        public SpeedLine(class_243 pos, class_243 direction) {
            this.pos = pos;
            this.direction = direction;
            this.spawnTime = System.currentTimeMillis();
            // Math.random() lies in [0, 1), so the length falls in [3.0, 9.0); for example, 0.5
            // gives 6.0.
            this.length = (float) (3.0 + Math.random() * 6.0);
        }
    }

    /**
     * Filled by the tick handler and pruned only by the render handler, so entries are removed
     * only as frames are drawn.
     */
    private static final List<SpeedLine> ACTIVE_LINES = new ArrayList<>();

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no world loaded there are no players to scan.
            if (client.field_1687 == null) {
                return;
            }
            for (class_1657 player : client.field_1687.method_18456()) {
                if (player instanceof ViltrumiteCorePlayer corePlayer && corePlayer.isDashing()) {
                    // Component-wise difference between the player's current coordinates and the
                    // stored field_6014, field_6036 and field_5969 values.
                    class_243 deltaPos = new class_243(
                            player.method_23317() - player.field_6014,
                            player.method_23318() - player.field_6036,
                            player.method_23321() - player.field_5969
                    );

                    // At or below 0.05 nothing spawns, so a dashing player whose method_1027 value
                    // stays small emits no lines.
                    if (deltaPos.method_1027() > 0.05) {
                        class_243 moveInv = deltaPos.method_1029().method_1021(-1.0); // Hareket yönünün tersi

                        // Her tick'te karakterin çevresine dağıtılmış 5 çizgi partikülü fırlat
                        for (int i = 0; i < 5; i++) {
                            // Horizontal offsets each fall in [-1.75, 1.75). The vertical offset
                            // is method_17682() times a factor in [-0.2, 1.3), so a height of 1.8
                            // gives a range from -0.36 to 2.34.
                            class_243 offsetPos = player.method_19538().method_1031(
                                    (Math.random() - 0.5) * 3.5,
                                    player.method_17682() * (Math.random() * 1.5 - 0.2),
                                    (Math.random() - 0.5) * 3.5
                            );
                            ACTIVE_LINES.add(new SpeedLine(offsetPos, moveInv));
                        }
                    }
                }
            }
        });

        // LAST event'inde 3D sahayı çiziyoruz
        WorldRenderEvents.LAST.register(context -> {
            // Skips every render-state change when nothing is queued.
            if (ACTIVE_LINES.isEmpty()) {
                return;
            }

            class_4184 camera = context.camera();
            class_4587 matrices = context.matrixStack();
            long now = System.currentTimeMillis();

            // Blending with SRC_ALPHA and ONE adds the line colour onto what lies behind it.
            // Culling and depth testing are off so the flat quads show from both sides and through
            // terrain. All four settings are reset after the loop.
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE);
            RenderSystem.disableCull();
            RenderSystem.disableDepthTest();
            RenderSystem.setShader(class_757::method_34540);

            class_289 tessellator = class_289.method_1348();
            class_287 buffer = tessellator.method_1349();

            // An explicit Iterator lets expired entries be removed in the same pass without a
            // ConcurrentModificationException.
            Iterator<SpeedLine> lineIt = ACTIVE_LINES.iterator();
            // The buffer is begun lazily at the first live line, so if every entry has expired
            // nothing is begun and method_1350 is skipped.
            boolean drawing = false;

            while (lineIt.hasNext()) {
                SpeedLine line = lineIt.next();
                long age = now - line.spawnTime;

                // A 200 ms lifetime; this removal is the list's only cleanup.
                if (age > 200) {
                    lineIt.remove();
                    continue;
                }

                if (!drawing) {
                    buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);
                    drawing = true;
                }

                // progress runs from 0 to 1 over the lifetime. At 100 ms it is 0.5 and alpha is
                // 90; near 200 ms alpha approaches 0.
                float progress = age / 200f;
                int alpha = (int) (180 * (1.0f - progress)); // Hızlı zıt yönlü parıltı solma fade'i

                // Pushing here and popping at the end of the iteration keeps each line's
                // translation and rotations out of the next line and out of the caller's stack.
                matrices.method_22903();
                // Subtracting the camera's method_19326 coordinates places the line relative to
                // the camera.
                matrices.method_22904(
                        line.pos.field_1352 - camera.method_19326().field_1352,
                        line.pos.field_1351 - camera.method_19326().field_1351,
                        line.pos.field_1350 - camera.method_19326().field_1350
                );

                // Çizginin hareket yönüne çevrilmesi
                float yaw = (float) Math.toDegrees(Math.atan2(line.direction.field_1350, line.direction.field_1352)) - 90.0f;
                float pitch = (float) -Math.toDegrees(Math.asin(line.direction.field_1351));
                // The quad is built along local +z, and these two rotations aim that axis along
                // line.direction.
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-yaw));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch));

                Matrix4f matrix = matrices.method_23760().method_23761();

                // Ucu solan düz speed line dörtgeni
                buffer.method_22918(matrix, -0.05f, 0.0f, 0.0f).method_1336(255, 255, 255, alpha).method_1344();
                buffer.method_22918(matrix, 0.05f, 0.0f, 0.0f).method_1336(255, 255, 255, alpha).method_1344();
                // The near edge at z=0 carries the current alpha and the far edge at z=length
                // carries 0, so each streak fades toward its tail. Its width is 0.1, from x=-0.05
                // to 0.05.
                buffer.method_22918(matrix, 0.05f, 0.0f, line.length).method_1336(255, 255, 255, 0).method_1344();
                buffer.method_22918(matrix, -0.05f, 0.0f, line.length).method_1336(255, 255, 255, 0).method_1344();

                matrices.method_22909();
            }

            // method_1350 runs only for a buffer that was begun above.
            if (drawing) {
                tessellator.method_1350();
            }

            // Restores depth testing, the default blend function, culling and the blend flag that
            // were changed before drawing.
            RenderSystem.enableDepthTest();
            RenderSystem.defaultBlendFunc();
            RenderSystem.enableCull();
            RenderSystem.disableBlend();
        });
    }
}

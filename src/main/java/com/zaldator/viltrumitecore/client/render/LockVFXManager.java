/*
 * Draws a spinning, pulsing red cross over the entity held in TargetLockManager.lockedTarget every
 * frame. The LAST world-render handler reads that static field and returns when it is null or
 * method_5805() is false. Otherwise it interpolates the target's position by tickDelta, turns the
 * drawing plane toward the camera and applies a time-based scale and roll. It then emits two quads
 * in one batch. Each call to register() adds another handler.
 */
package com.zaldator.viltrumitecore.client.render;

import com.zaldator.viltrumitecore.client.TargetLockManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1309;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class LockVFXManager {

    public static void register() {
        WorldRenderEvents.LAST.register(context -> {
            // Read once into a local, so the checks and the drawing all use the same entity even
            // if the static field changes.
            class_1309 target = TargetLockManager.lockedTarget;
            if (target == null || !target.method_5805()) {
                return;
            }

            class_4184 camera = context.camera();
            class_4587 matrices = context.matrixStack();

            // Hedefin göğüs hizasını hesapla
            double x = class_3532.method_16436(context.tickDelta(), target.field_6014, target.method_23317()) - camera.method_19326().field_1352;
            // Adds 0.6 of method_17682() to lift the cross; a height of 1.8 gives 1.08.
            double y = class_3532.method_16436(context.tickDelta(), target.field_6036, target.method_23318()) - camera.method_19326().field_1351 + target.method_17682() * 0.6;
            double z = class_3532.method_16436(context.tickDelta(), target.field_5969, target.method_23321()) - camera.method_19326().field_1350;

            matrices.method_22903();
            matrices.method_22904(x, y, z);

            // Çizgilerin hep oyuncuya baktığından emin ol
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-camera.method_19330()));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(camera.method_19329()));

            long time = System.currentTimeMillis();
            // Scale oscillates between 0.85 and 1.15 with an 800 ms period. At time % 800 = 200
            // the sine is 1, so pulse is 1.15.
            float pulse = 1.0f + 0.15f * (float) Math.sin((time % 800) / 800f * Math.PI * 2.0);
            // The roll angle climbs from 0 to 360 degrees every 3000 ms; at 1500 ms it is 180.
            float rotate = (time % 3000) / 3000f * 360f;

            // Scale and roll come after the camera rotations, so they act within the camera-facing
            // plane.
            matrices.method_22905(pulse, pulse, pulse);
            matrices.method_22907(class_7833.field_40718.rotationDegrees(rotate));

            // Standard alpha blending. Culling and depth testing are off so the cross shows from
            // both sides and through blocks.
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableCull();
            RenderSystem.disableDepthTest();
            RenderSystem.setShader(class_757::method_34540);

            class_289 tessellator = class_289.method_1348();
            class_287 buffer = tessellator.method_1349();

            // QUADS modu ile 2D Crosshair çizimi
            buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

            Matrix4f matrix = matrices.method_23760().method_23761();

            // Before pulse scaling each bar is 0.8 long and 0.1 thick; at a pulse of 1.15 a bar is
            // 0.92 long.
            float size = 0.4f;
            float thickness = 0.05f;

            // All eight vertices share this colour, giving a uniform red at alpha 180 of 255.
            int r = 255;
            int g = 20;
            int b = 20;
            int a = 180;

            // Yatay Çizgi
            buffer.method_22918(matrix, -size, -thickness, 0.0f).method_1336(r, g, b, a).method_1344();
            buffer.method_22918(matrix, size, -thickness, 0.0f).method_1336(r, g, b, a).method_1344();
            buffer.method_22918(matrix, size, thickness, 0.0f).method_1336(r, g, b, a).method_1344();
            buffer.method_22918(matrix, -size, thickness, 0.0f).method_1336(r, g, b, a).method_1344();

            // Dikey Çizgi
            buffer.method_22918(matrix, -thickness, -size, 0.0f).method_1336(r, g, b, a).method_1344();
            buffer.method_22918(matrix, thickness, -size, 0.0f).method_1336(r, g, b, a).method_1344();
            buffer.method_22918(matrix, thickness, size, 0.0f).method_1336(r, g, b, a).method_1344();
            buffer.method_22918(matrix, -thickness, size, 0.0f).method_1336(r, g, b, a).method_1344();

            // Draws both quads in a single call.
            tessellator.method_1350();

            RenderSystem.enableDepthTest();
            RenderSystem.enableCull();
            RenderSystem.disableBlend();

            // Pops the matrix pushed above. The only early return comes before that push, so the
            // stack stays balanced.
            matrices.method_22909();
        });
    }
}

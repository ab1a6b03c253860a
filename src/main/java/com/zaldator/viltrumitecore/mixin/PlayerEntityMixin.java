/*
 * Mixed into class_1657, it gives every player entity the mod's state as fields of its own, on the
 * server and on each client's copies alike, and implements both player interfaces with plain
 * getters and setters, so a cast of any player reaches them. Each player object holds its values
 * separately, and the sync packets carry them from the server player to the copies. The dash and
 * the punch are tick counters that a hook at the end of method_5773 counts down, and isDashing is
 * read from the counter rather than stored.
 */
package com.zaldator.viltrumitecore.mixin;

import com.zaldator.viltrumitecore.util.ViltrumiteCorePlayer;
import com.zaldator.viltrumitecore.util.ViltrumiteCosmeticsPlayer;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements ViltrumiteCorePlayer, ViltrumiteCosmeticsPlayer {
    /** How many player ticks a dash lasts. */
    @Unique
    private static final int DASH_TICKS = 10;

    @Unique
    private boolean viltrumite;
    @Unique
    private boolean blocking;
    @Unique
    private boolean superSpeed;
    @Unique
    private boolean tryingToGrab;
    @Unique
    private boolean leftArmPunch;
    @Unique
    private int dashTicks;
    @Unique
    private int punchTicks;
    @Unique
    private class_1309 grabbedTarget;
    // Empty until the server's heartbeat writes them.
    @Unique
    private String viltrumiteSkin = "";
    @Unique
    private String viltrumiteCape = "";
    @Unique
    private String viltrumiteModel = "";

    // The dash and the punch run out as the player ticks.
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void viltrumitecore$countDown(CallbackInfo ci) {
        if (dashTicks > 0) {
            dashTicks--;
        }
        if (punchTicks > 0) {
            punchTicks--;
        }
    }

    @Override
    public boolean isViltrumite() {
        return viltrumite;
    }

    @Override
    public void setViltrumite(boolean viltrumite) {
        this.viltrumite = viltrumite;
    }

    @Override
    public boolean isBlocking() {
        return blocking;
    }

    @Override
    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    @Override
    public boolean isSuperSpeed() {
        return superSpeed;
    }

    @Override
    public void setSuperSpeed(boolean superSpeed) {
        this.superSpeed = superSpeed;
    }

    @Override
    public void startDash() {
        // Restarts the count rather than adding to it: from 10, nine ticks leave 1 and the player
        // is still dashing, and the tenth leaves 0, which ends the dash.
        dashTicks = DASH_TICKS;
    }

    @Override
    public boolean isDashing() {
        return dashTicks > 0;
    }

    @Override
    public boolean isTryingToGrab() {
        return tryingToGrab;
    }

    @Override
    public void setTryingToGrab(boolean tryingToGrab) {
        this.tryingToGrab = tryingToGrab;
    }

    @Override
    public class_1309 getGrabbedTarget() {
        return grabbedTarget;
    }

    @Override
    public void setGrabbedTarget(class_1309 grabbedTarget) {
        this.grabbedTarget = grabbedTarget;
    }

    @Override
    public void setLeftArmPunch(boolean leftArmPunch) {
        this.leftArmPunch = leftArmPunch;
    }

    /**
     * No bound is applied; the value drops by one each tick until it reaches zero, so 20 reads 19
     * after one tick.
     */
    @Override
    public void setPunchTicks(int punchTicks) {
        this.punchTicks = punchTicks;
    }

    @Override
    public String getViltrumiteSkin() {
        return viltrumiteSkin;
    }

    @Override
    public void setViltrumiteSkin(String skin) {
        this.viltrumiteSkin = skin;
    }

    @Override
    public String getViltrumiteCape() {
        return viltrumiteCape;
    }

    @Override
    public void setViltrumiteCape(String cape) {
        this.viltrumiteCape = cape;
    }

    @Override
    public String getViltrumiteModel() {
        return viltrumiteModel;
    }

    @Override
    public void setViltrumiteModel(String model) {
        this.viltrumiteModel = model;
    }
}

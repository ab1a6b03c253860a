/*
 * Each player's mod state: plain flags, a grab target that may be null, and dash and punch timers
 * that can only be started or set, with only dashing read back.
 */
package com.zaldator.viltrumitecore.util;

import net.minecraft.class_1309;

/**
 * The mod's state on every player entity, given to class_1657 by PlayerEntityMixin.
 */
public interface ViltrumiteCorePlayer {
    boolean isViltrumite();

    void setViltrumite(boolean viltrumite);

    boolean isBlocking();

    void setBlocking(boolean blocking);

    boolean isSuperSpeed();

    void setSuperSpeed(boolean superSpeed);

    void startDash();

    boolean isDashing();

    boolean isTryingToGrab();

    void setTryingToGrab(boolean tryingToGrab);

    class_1309 getGrabbedTarget();

    void setGrabbedTarget(class_1309 grabbedTarget);

    void setLeftArmPunch(boolean leftArmPunch);

    void setPunchTicks(int punchTicks);
}

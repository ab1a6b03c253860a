package com.zaldator.viltrumitecore.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;

@Environment(EnvType.CLIENT)
public class TargetLockManager {
    /** The entity this client is locked on, or null; LockVFXManager draws the crosshair on it. */
    public static class_1309 lockedTarget;
}

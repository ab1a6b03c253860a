// Stand-in for blaze3d's GL state: the blend factors the mod names.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum class_4535 {
        SRC_ALPHA
    }

    public enum class_4534 {
        ONE
    }
}

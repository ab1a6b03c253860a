// Stand-in for Minecraft's tessellator: draws nothing, but records each draw's vertices for a run to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    /** The vertices of every draw so far, one list a draw. */
    public static final List<List<class_287.Vertex>> DRAWN = new ArrayList<>();

    private final class_287 buffer = new class_287();

    public static class_289 method_1348() {
        return INSTANCE;
    }

    public class_287 method_1349() {
        return buffer;
    }

    public void method_1350() {
        DRAWN.add(buffer.vertices());
    }
}

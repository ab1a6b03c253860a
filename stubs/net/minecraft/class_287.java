// Stand-in for Minecraft's buffer builder: takes vertices through a JOML matrix, with their colours.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 {
    public record Vertex(Vector3f position, int red, int green, int blue, int alpha) {
    }

    private List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private int[] color;

    /**
     * Draw mode and format are ignored here; Minecraft's builder uses them to lay out vertex data.
     */
    public void method_1328(class_293.class_5596 drawMode, class_293 format) {
        vertices = new ArrayList<>();
    }

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public class_287 method_1336(int red, int green, int blue, int alpha) {
        color = new int[] {red, green, blue, alpha};
        return this;
    }

    public void method_1344() {
        vertices.add(new Vertex(position, color[0], color[1], color[2], color[3]));
    }

    List<Vertex> vertices() {
        return vertices;
    }
}

// Stand-in for Minecraft's identifier (namespace and path), which no registry here serves.
package net.minecraft;

public record class_2960(String namespace, String path) {
}

// Stand-in for Minecraft's client-side play network handler; only its type is used.
package net.minecraft;

public class class_634 {
}

// Stand-in for Minecraft's server-side play network handler; only its type is used.
package net.minecraft;

public class class_3244 {
}

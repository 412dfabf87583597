// Stand-in for Minecraft's Fluid (class_3611).
package net.minecraft;

public abstract class class_3611 {
}

// Stand-in for Minecraft's ParticleTypes (class_2398).
package net.minecraft;

public class class_2398 {
	public static final class_2400 field_11203 = new class_2400();
	public static final class_2400 field_11237 = new class_2400();
	public static final class_2400 field_22246 = new class_2400();
	public static final class_2400 field_22247 = new class_2400();
	public static final class_2400 field_38908 = new class_2400();
}

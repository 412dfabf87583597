// Stand-in for Minecraft's UsedTotemCriterion: no advancements are loaded here, so a trigger has nothing to grant.
package net.minecraft;

public class class_2148 {
	public void method_9165(class_3222 player, class_1799 stack) {
	}
}

// Stand-in for Minecraft's Explosion (class_1927): where an explosion happened and how strong it was.
package net.minecraft;

public record class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power) {
}

// Stand-in for Minecraft's ServerPlayPacketListener (class_2792).
package net.minecraft;

public interface class_2792 {
	void method_12076(class_2813 packet);

	void method_12123(class_2824 packet);
}

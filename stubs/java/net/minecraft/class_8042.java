// Stand-in for Minecraft's BundleS2CPacket (class_8042).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_8042 implements class_2596<class_2602> {
	private final List<class_2596<? super class_2602>> packets = new ArrayList<>();

	public class_8042(Iterable<class_2596<? super class_2602>> packets) {
		packets.forEach(this.packets::add);
	}

	public Iterable<class_2596<? super class_2602>> method_48324() {
		return packets;
	}
}

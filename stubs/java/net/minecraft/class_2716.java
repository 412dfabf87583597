// Stand-in for Minecraft's EntitiesDestroyS2CPacket (class_2716).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

public class class_2716 implements class_2596<class_2602> {
	private final IntList entityIds;

	public class_2716(int... entityIds) {
		this.entityIds = new IntArrayList(entityIds);
	}

}

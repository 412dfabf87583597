// Stand-in for Minecraft's ClickSlotC2SPacket (class_2813).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

public class class_2813 implements class_2596<class_2792> {
	private final int syncId;
	private final int slot;
	private final int button;
	private final class_1713 actionType;
	private final class_1799 stack;
	private final Int2ObjectMap<class_1799> modifiedStacks;

	/**
	 * The revision argument is dropped and has no getter, unlike the game's packet.
	 */
	public class_2813(int syncId, int revision, int slot, int button, class_1713 actionType, class_1799 stack, Int2ObjectMap<class_1799> modifiedStacks) {
		this.syncId = syncId;
		this.slot = slot;
		this.button = button;
		this.actionType = actionType;
		this.stack = stack;
		this.modifiedStacks = modifiedStacks;
	}

	public int method_12194() {
		return syncId;
	}

	public int method_12192() {
		return slot;
	}

	public int method_12193() {
		return button;
	}

	public class_1713 method_12195() {
		return actionType;
	}

	public class_1799 method_12190() {
		return stack;
	}

	public Int2ObjectMap<class_1799> method_34678() {
		return modifiedStacks;
	}
}

// Stand-in for Minecraft's PlayerListS2CPacket (class_2703).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

public class class_2703 implements class_2596<class_2602> {
	private final EnumSet<class_5893> actions;
	private final List<class_2705> entries = new ArrayList<>();

	public class_2703(EnumSet<class_5893> actions, Collection<class_3222> players) {
		this.actions = actions;
		// Latency is always 0 and display name and chat session null, unlike the game's per-player
		// values.
		for (class_3222 player : players) entries.add(new class_2705(player.method_5667(), player.method_7334(), true, 0, player.field_13974.method_14257(), null, null));
	}

	public List<class_2705> method_46329() {
		return entries;
	}

	public record class_2705(UUID profileId, GameProfile profile, boolean listed, int latency, class_1934 gameMode, class_2561 displayName, Object chatSession) {
	}

	public enum class_5893 {
		field_29136,
		field_40700,
		field_29139
	}
}

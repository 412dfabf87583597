// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
	public float field_3900;
	public float field_3899;
	public float field_3898;
	public class_1934 gameMode = class_1934.field_9215;

	public class_742(class_638 world, GameProfile profile) {
		super(world, new class_2338(0, 0, 0), 0.0F, profile);
	}

	/**
	 * The game mode is set directly here; Minecraft reads it from the player list entry.
	 */
	@Override
	public boolean method_7337() {
		return gameMode == class_1934.field_9220;
	}

	@Override
	public boolean method_7325() {
		return gameMode == class_1934.field_9219;
	}
}

// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): the player's game mode and its item and block interactions.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_3225 {
	protected final class_3222 field_14008;
	private class_1934 gameMode = class_1934.field_9215;

	public class_3225(class_3222 player) {
		this.field_14008 = player;
	}

	public class_1934 method_14257() {
		return gameMode;
	}

	public boolean method_30118(class_1934 gameMode) {
		if (gameMode == this.gameMode) return false;
		this.gameMode = gameMode;
		return true;
	}

	// Stand-in for the start of block breaking (PlayerActionC2SPacket START_DESTROY_BLOCK): asks AttackBlockCallback.
	public class_1269 attackBlock(class_2338 pos, class_2350 direction) {
		return AttackBlockCallback.EVENT.invoker().interact(field_14008, field_14008.method_37908(), class_1268.field_5808, pos, direction);
	}

	public boolean method_14266(class_2338 pos) {
		// Only the restriction is checked before setting air; Minecraft also runs break hooks and
		// drops.
		return !field_14008.method_21701(field_14008.method_37908(), pos, gameMode) && field_14008.method_37908().method_8501(pos, class_2246.field_10124.method_9564());
	}

	public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
		if (gameMode == class_1934.field_9219) return class_1269.field_5811;
		// No item cooldown check comes first, unlike Minecraft.
		class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, world, hand);
		if (result.method_5467() == class_1269.field_5811) result = stack.method_7913(world, player, hand);
		if (result.method_5466() != stack) player.method_6122(hand, result.method_5466());
		return result.method_5467();
	}

	public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
		class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
		if (result != class_1269.field_5811 || gameMode == class_1934.field_9219) return result;
		// Sneaking with an item in hand does not skip the block's own use here, unlike Minecraft.
		class_2680 state = world.method_8320(hitResult.method_17777());
		result = state.method_26204().method_55766(state, world, hitResult.method_17777(), player, hitResult);
		if (result != class_1269.field_5811 || stack.method_7960()) return result;
		return stack.method_7981(new class_1838(player, hand, hitResult));
	}
}

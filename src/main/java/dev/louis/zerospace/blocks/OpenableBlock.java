/*
 * Turns a model block into a barrier that opens for approved players: register builds a
 * zerospace:openable_<name> block and item, and each state carries IS_OPEN, starting false. An
 * approved server-side use opens it, and method_9559 copies IS_OPEN from neighbours, so touching
 * openable blocks follow each other. A denied player or a player-owned projectile touching it
 * while open closes it, as may a random tick when auto-close is on. Clients see the model block
 * while closed and field_10124 while open.
 */
package dev.louis.zerospace.blocks;

import eu.pb4.polymer.core.api.block.PolymerBlock;
import eu.pb4.polymer.core.api.item.PolymerBlockItem;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

@SuppressWarnings("deprecation")
public class OpenableBlock extends class_2248 implements PolymerBlock {

	public static final class_2746 IS_OPEN = class_2746.method_11825("is_open");

	public static void init() {

	}

	/**
	 * The id comes from the model's registry path, so a model with path stone becomes
	 * openable_stone; the block and its item share that id, and the item appears as
	 * class_1802.field_8238.
	 */
	public static class_2248 register(class_2248 modelBlock, boolean autoCloses, AccessChecker accessChecker) {
		String name = class_7923.field_41175.method_10221(modelBlock).method_12832();
		class_2248 block = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("zerospace", "openable_" + name), new OpenableBlock(modelBlock, autoCloses, accessChecker));
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("zerospace", "openable_" + name), new PolymerBlockItem(block, new class_1792.class_1793(), class_1802.field_8238));
		return block;
	}

	public final class_2248 closeBlock;
	private final boolean doCloseRandomly;

	private final AccessChecker accessChecker;
	public OpenableBlock(class_2248 closeBlock, boolean doCloseRandomly, AccessChecker accessChecker) {
		super(class_4970.class_2251.method_9630(class_2246.field_9987).method_9640());
		this.closeBlock = closeBlock;
		this.doCloseRandomly = doCloseRandomly;
		this.accessChecker = accessChecker;
		this.method_9590(this.method_9564().method_11657(IS_OPEN, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Without IS_OPEN in the state definition, every method_11657(IS_OPEN, ...) call here
		// would fail.
		builder.method_11667(IS_OPEN);
	}

	@Override
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// Client calls and denied players change nothing; a server-side caller is cast to
		// class_3222.
		if (world.method_8608() || !this.accessChecker.canAccess((class_3222) player))
			return class_1269.field_5812;
		playOpenSound(world, pos, 0.7f);
		world.method_8501(pos, state.method_11657(IS_OPEN, true));
		return class_1269.field_5812;
	}

	@Override
	@Deprecated
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		// Only states built with IS_OPEN are copied, so a wall of openable blocks opens and closes
		// as one.
		if (neighborState.method_28498(IS_OPEN)) {
			return state.method_11657(IS_OPEN, neighborState.method_11654(IS_OPEN));
		}
		return state;
	}

	@Override
	public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
		if (entity instanceof class_3222 serverPlayerEntity) {
			// Approved players pass an open block untouched; only a denied one is pushed back.
			if (!this.accessChecker.canAccess(serverPlayerEntity) && world.method_8320(pos).method_11654(IS_OPEN)) {
				playBreakSound(world, pos, 2f);
				// Push the player back against their movement and resync the position
				var vel = entity.method_18798();
				// Steps back by one velocity: at x 10 with velocity x 0.3, the player lands at x
				// 9.7.
				entity.method_33574(entity.method_19538().method_1019(entity.method_18798().method_22882()));
				serverPlayerEntity.field_13987.method_14372();
				entity.method_18799(vel);
				// Closing shuts the block for everyone, and neighbours follow through method_9559.
				world.method_8501(pos, state.method_11657(IS_OPEN, false));
			}
		}
		if (entity instanceof class_1676 projectileEntity) {
			// Projectiles without a server-player owner pass through the open block.
			if (projectileEntity.method_24921() instanceof class_3222 && world.method_8320(pos).method_11654(IS_OPEN)) {
				playBreakSound(world, pos, 3f);
				projectileEntity.method_31472();
				world.method_8501(pos, state.method_11657(IS_OPEN, false));
			}
		}
	}

	@Override
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// The hint sound plays on each random tick even when the block is already closed; only an
		// open block gets closed.
		if (doCloseRandomly) {
			playHintSound(world, pos, 0.2f);
			if (world.method_8320(pos).method_11654(IS_OPEN))
				world.method_8501(pos, state.method_11657(IS_OPEN, false));
		}
	}

	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// An open block has an empty collision shape, so entities can move through it.
		if (isOpen(state)) return class_259.method_1073();
		return super.method_9549(state, world, pos, context);
	}

	@Override
	public class_2680 getPolymerBlockState(class_2680 state) {
        // Open maps to field_10124 and closed to closeBlock's default state; the per-player
        // overload gives the same result for everyone.
        return isOpen(state) ? class_2246.field_10124.method_9564() : this.closeBlock.method_9564();
	}

	@Override
	public class_2680 getPolymerBlockState(class_2680 state, class_3222 player) {
		return isOpen(state) ? class_2246.field_10124.method_9564() : this.closeBlock.method_9564();
	}

	public static void playOpenSound(class_1936 world, class_2338 pos, float volume) {
		world.method_8396(null, pos, class_3417.field_24065, class_3419.field_15245, volume, 0f);
	}

	public static void playHintSound(class_1936 world, class_2338 pos, float volume) {
		world.method_8396(null, pos, class_3417.field_17605, class_3419.field_15245, volume, -0.1f);
	}

	public static void playBreakSound(class_1936 world, class_2338 pos, float volume) {
		world.method_8396(null, pos, class_3417.field_14731, class_3419.field_15245, volume, 0f);
	}

	public static boolean isOpen(class_2680 state) {
		return state.method_11654(IS_OPEN);
	}

	public interface AccessChecker {
		boolean canAccess(class_3222 player);
	}
}

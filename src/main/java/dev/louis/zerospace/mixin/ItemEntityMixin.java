/*
 * Gives item entities that carry story items special rules, and turns a dropped crown into a timed
 * wormhole. Story items are made persistent when constructed, and are discarded on each tick in
 * singleplayer. They are moved to height 400 instead of running method_5825. For removal reasons
 * where method_31486 holds, they skip the parent removal. When such a removal hits a crown, a
 * data-tracked flag and a five-tick timer start. When the timer runs out on the server, nearby
 * players are teleported through CrownUtil and the flag is cleared. Clients read the flag through
 * chainstory$shouldRenderWormHole.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.AntiCheat;
import dev.louis.zerospace.CrownUtil;
import dev.louis.zerospace.ZerospaceTags;
import dev.louis.zerospace.duck.ItemEntityDuck;
import dev.louis.zerospace.item.CrownItem;
import dev.louis.zerospace.item.ZerospaceItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 implements ItemEntityDuck {
	public ItemEntityMixin(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	@Shadow public abstract void method_35190();

	@Shadow public abstract class_1799 method_6983();

	@Shadow public abstract void method_6975();

	@Unique
	public short wormHoleTimer = 0;

	@Unique
	private static final class_2940<Boolean> SHOULD_RENDER_WORMHOLE = class_2945.method_12791(class_1542.class, class_2943.field_13323);

	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	public void restrictItemMixin(CallbackInfo ci) {
		// In singleplayer, a story item entity is removed with field_26999, and the rest of its
		// tick is cancelled.
		if (AntiCheat.isInSingleplayer() && this.method_6983().method_31573(ZerospaceTags.STORY_ITEMS)) {
			this.method_31745(class_1297.class_5529.field_26999);
			ci.cancel();
		}
	}

	/**
	 * All three constructors are covered, so every way of creating the entity checks its stack.
	 */
	@Inject(method = {
			"<init>(Lnet/minecraft/entity/EntityType;Lnet/minecraft/world/World;)V",
			"<init>(Lnet/minecraft/world/World;DDDLnet/minecraft/item/ItemStack;DDD)V",
			"<init>(Lnet/minecraft/entity/ItemEntity;)V"
	}, at = @At("RETURN"))
	public void storyItemsArePersistent(CallbackInfo ci) {
		if (this.method_6983().method_31573(ZerospaceTags.STORY_ITEMS)) this.method_35190();
	}

	@Inject(method = "initDataTracker", at = @At("RETURN"))
	public void initWormHoleDataTracker(class_2945.class_9222 builder, CallbackInfo callbackInfo) {
		// The default is false, so a new item entity shows no wormhole.
		builder.method_56912(SHOULD_RENDER_WORMHOLE, false);
	}

	@Inject(method = "tick", at = @At("HEAD"))
	public void tickWormHoleAndEscape(CallbackInfo ci) {
		if (this.method_6983().method_31574(ZerospaceItems.CROWN)) {
			// Only the server runs the countdown and the teleport. The client just reads the
			// tracked flag.
			if (this.method_37908().method_8608()) {
				return;
			}

			if (this.wormHoleTimer > 0) {
				this.wormHoleTimer--;
			}

			if (this.wormHoleTimer == 0) {
				// Requiring the flag as well as a zero timer means an idle crown, whose timer also
				// sits at 0, does nothing.
				if (this.field_6011.method_12789(SHOULD_RENDER_WORMHOLE)) {
					this.field_6011.method_12778(SHOULD_RENDER_WORMHOLE, false);
					this.method_20803(0);
					CrownUtil.playHoleOpenSound((class_1542)(Object) this);
					CrownUtil.playPingSound((class_1542)(Object) this);

					// Picks players in this world for which method_5858 returns less than 16.0.
					// Stream.toList returns an unmodifiable list, so the result is copied into an
					// ArrayList before being handed to CrownUtil.
					List<class_1297> playersToTeleport = new ArrayList<>(this.method_37908().method_18456().stream().filter(player -> player.method_5858(this)<16.0).toList());
					CrownUtil.teleportAroundSpawnOnGround((class_1542)(Object) this,playersToTeleport);
					this.method_6975();
					this.method_35190();

				}
			}
		}
	}


	@Override
	protected void method_5825() {
		if (this.method_6983().method_31573(ZerospaceTags.STORY_ITEMS)) {
			// Sets the position to the current x plus 0.1, height 400 and the current z, in place
			// of the default method_5825 behaviour.
			method_5859(this.method_23317()+0.1,400,this.method_23321());
			return;
		}
		super.method_5825();
	}

	@Override
	public void method_5650(class_1297.class_5529 reason) {
		// Story items skip the parent removal for reasons where method_31486 holds. Any other
		// reason, or any stack that is not a story item, falls through to super.
		if (this.method_6983().method_31573(ZerospaceTags.STORY_ITEMS) && reason.method_31486()) {
			// A crown opens a wormhole only if its stack count is above zero and no wormhole is
			// already showing. Repeated removals while one is open therefore do not restart the
			// timer.
			if (this.method_6983().method_31574(ZerospaceItems.CROWN) && this.method_6983().method_7947()>0 && !this.field_6011.method_12789(SHOULD_RENDER_WORMHOLE)) {
				this.field_6011.method_12778(SHOULD_RENDER_WORMHOLE, true);
				// The flag is set on both sides. Only the server makes the entity persistent, arms
				// the timer and plays the sound.
				if (!method_37908().method_8608()) {
					this.method_35190();
					this.wormHoleTimer = 5;
					CrownUtil.playHoleOpenSound((class_1542)(Object) this);
				}
			}
			this.method_6975();
			return;
		}
		super.method_5650(reason);
	}

	@Override
	public class_243 method_18798() {
		// While the wormhole flag is set, this returns class_243.field_1353 in place of the stored
		// value.
		return this.field_6011.method_12789(SHOULD_RENDER_WORMHOLE) ? class_243.field_1353 :super.method_18798();
	}

	@Override
	public boolean chainstory$shouldRenderWormHole() {
		return this.field_6011.method_12789(SHOULD_RENDER_WORMHOLE);
	}

	@Override
	public boolean method_5640(double distanceSquared) {
		// Crowns return true for every distance. All other stacks use the default check.
		if (CrownItem.isCrown(this.method_6983())) {
			return true;
		}
		return super.method_5640(distanceSquared);
	}
}

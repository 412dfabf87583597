/*
 * Overwrites method_5825 for all class_1297 entities. On the server, an entity for which
 * method_5805 holds first has field_6017 zeroed. It is then reset if it is already in zerospace,
 * or sent to Zerospace.getPortalTargetFor otherwise.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.Zerospace;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1297.class)
public abstract class EntityMixin {
	@Shadow public float field_6017;

	@Shadow public abstract class_1937 method_37908();

	@Shadow public abstract boolean method_5805();

	@Overwrite
	public void method_5825() {
		// Calls on the client side, and entities for which method_5805 is false, do nothing.
		if (!this.method_37908().method_8608() && this.method_5805()) {
			this.field_6017 = 0;

			class_1297 thiz = (class_1297) (Object) this;
			if (Zerospace.inZerospace(thiz)) {
				Zerospace.reset(thiz);
			} else {
				thiz.method_5731(Zerospace.getPortalTargetFor(thiz));
			}
		}
	}
}

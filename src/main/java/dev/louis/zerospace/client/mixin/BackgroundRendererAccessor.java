/*
 * Gives client code the static FOG_MODIFIERS list of class_758 through a Mixin accessor; Mixin
 * supplies the real body when the mixin is applied.
 */
package dev.louis.zerospace.client.mixin;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public interface BackgroundRendererAccessor {
	@Accessor("FOG_MODIFIERS")
	static List<class_758.class_7286> getFogModifiers() {
		throw new AssertionError();
	}
}

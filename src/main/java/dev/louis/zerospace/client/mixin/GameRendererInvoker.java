/*
 * Mixin invoker that lets other code call class_757's loadPostProcessor method directly with a
 * class_2960 location.
 */
package dev.louis.zerospace.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public interface GameRendererInvoker {
	@Invoker
	void invokeLoadPostProcessor(class_2960 location);
}

// Stand-in for Polymer's PolymerBlock.
package eu.pb4.polymer.core.api.block;

import net.minecraft.class_2680;
import net.minecraft.class_3222;

public interface PolymerBlock {
	class_2680 getPolymerBlockState(class_2680 state);

	default class_2680 getPolymerBlockState(class_2680 state, class_3222 player) {
		return getPolymerBlockState(state);
	}
}

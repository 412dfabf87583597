// Stand-in for Cardinal Components' AutoSyncedComponent.
package org.ladysnake.cca.api.v3.component.sync;

import net.minecraft.class_3222;
import net.minecraft.class_9129;
import org.ladysnake.cca.api.v3.component.Component;

public interface AutoSyncedComponent extends Component {
	default boolean shouldSyncWith(class_3222 player) {
		return true;
	}

	/**
	 * Abstract in this stub, while Cardinal Components gives it a default that writes the
	 * component's NBT to the buffer.
	 */
	void writeSyncPacket(class_9129 buf, class_3222 recipient);

	void applySyncPacket(class_9129 buf);

	default boolean isRequiredOnClient() {
		return true;
	}
}

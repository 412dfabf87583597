// Stand-in for Polymer's VirtualEntityUtils.
package eu.pb4.polymer.virtualentity.api;

import it.unimi.dsi.fastutil.ints.IntList;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.class_2752;

public final class VirtualEntityUtils {
	// Counts down from the top, so virtual ids never meet the ids of real entities, which count up.
	private static final AtomicInteger NEXT_ID = new AtomicInteger(Integer.MAX_VALUE);

	public static int requestEntityId() {
		return NEXT_ID.getAndDecrement();
	}

	public static class_2752 createRidePacket(int id, IntList passengerIds) {
		return new class_2752(id, passengerIds.toIntArray());
	}
}

// Stand-in for Polymer's ElementHolder.
package eu.pb4.polymer.virtualentity.api;

import eu.pb4.polymer.virtualentity.api.elements.InteractionElement;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_3244;

public class ElementHolder {
	private final List<InteractionElement> elements = new ArrayList<>();
	private final List<class_3244> watching = new ArrayList<>();

	public <T extends InteractionElement> T addElement(T element) {
		elements.add(element);
		return element;
	}

	public IntList getEntityIds() {
		IntList ids = new IntArrayList();
		for (InteractionElement element : elements) ids.add(element.getEntityId());
		return ids;
	}

	public boolean startWatching(class_3244 networkHandler) {
		if (watching.contains(networkHandler)) return false;
		watching.add(networkHandler);
		// Sends only the extra packets; Polymer's holder also sends each element's spawn packets.
		startWatchingExtraPackets(networkHandler, networkHandler::method_14364);
		return true;
	}

	public boolean stopWatching(class_3244 networkHandler) {
		// No removal packets are sent here, unlike Polymer.
		return watching.remove(networkHandler);
	}

	protected void startWatchingExtraPackets(class_3244 networkHandler, Consumer<class_2596<class_2602>> packetConsumer) {
	}
}

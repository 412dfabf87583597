// Stand-in for Polymer's InteractionElement.
package eu.pb4.polymer.virtualentity.api.elements;

import eu.pb4.polymer.virtualentity.api.VirtualEntityUtils;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class InteractionElement {
	private static final Int2ObjectMap<InteractionElement> BY_ID = new Int2ObjectOpenHashMap<>();

	private final int entityId = VirtualEntityUtils.requestEntityId();
	private final InteractionHandler handler;
	private boolean ignorePositionUpdates;
	private class_2561 customName;

	public InteractionElement(InteractionHandler handler) {
		this.handler = handler;
		synchronized (BY_ID) {
			BY_ID.put(entityId, this);
		}
	}

	public static InteractionElement redirect(class_1297 entity) {
		return new InteractionElement(InteractionHandler.redirect(entity));
	}

	// Finds the element a client clicked, by the entity id in its interaction packet.
	public static InteractionElement get(int entityId) {
		synchronized (BY_ID) {
			return BY_ID.get(entityId);
		}
	}

	public int getEntityId() {
		return entityId;
	}

	public InteractionHandler getInteractionHandler() {
		return handler;
	}

	public void ignorePositionUpdates() {
		ignorePositionUpdates = true;
	}

	/**
	 * Only stored here; Polymer's element also sends the name to watching clients as tracked data.
	 */
	public void setCustomName(class_2561 customName) {
		this.customName = customName;
	}

	public interface InteractionHandler {
		default void interact(class_3222 player, class_1268 hand) {
		}

		default void attack(class_3222 player) {
		}

		static InteractionHandler redirect(class_1297 redirectedEntity) {
			return new InteractionHandler() {
				@Override
				public void interact(class_3222 player, class_1268 hand) {
					redirectedEntity.method_5688(player, hand);
				}

				@Override
				public void attack(class_3222 player) {
					player.method_7324(redirectedEntity);
				}
			};
		}
	}
}

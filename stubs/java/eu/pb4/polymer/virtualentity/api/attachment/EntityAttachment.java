// Stand-in for Polymer's EntityAttachment.
package eu.pb4.polymer.virtualentity.api.attachment;

import com.google.common.collect.MapMaker;
import eu.pb4.polymer.virtualentity.api.ElementHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_3244;

public class EntityAttachment {
	private static final Map<class_1297, List<EntityAttachment>> BY_ENTITY = new MapMaker().weakKeys().makeMap();

	private final ElementHolder holder;

	public EntityAttachment(ElementHolder holder, class_1297 entity) {
		this.holder = holder;
		BY_ENTITY.computeIfAbsent(entity, e -> new ArrayList<>()).add(this);
	}

	// The holder's elements carry no motion of their own here, so a ticking attachment has nothing more to tick.
	public static EntityAttachment ofTicking(ElementHolder holder, class_1297 entity) {
		return new EntityAttachment(holder, entity);
	}

	public ElementHolder holder() {
		return holder;
	}

	// Called by the host when a player starts or stops tracking the entity.
	public static void startWatching(class_1297 entity, class_3244 networkHandler) {
		for (EntityAttachment attachment : BY_ENTITY.getOrDefault(entity, List.of())) attachment.holder.startWatching(networkHandler);
	}

	public static void stopWatching(class_1297 entity, class_3244 networkHandler) {
		for (EntityAttachment attachment : BY_ENTITY.getOrDefault(entity, List.of())) attachment.holder.stopWatching(networkHandler);
	}
}

// Stand-in for Minecraft's SimpleRegistry (class_2370): a registry by id and by value, with tags read from data/<ns>/tags/<registry>/<name>.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final class_2960 defaultId;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
	private final Map<class_2960, Set<class_2960>> tags = new HashMap<>();

	public class_2370(class_5321<? extends class_2378<T>> key) {
		this(key, null);
	}

	public class_2370(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
		this.key = key;
		this.defaultId = defaultId;
	}

	@Override
	public class_5321<? extends class_2378<T>> method_30517() {
		return key;
	}

	@Override
	public class_6880.class_6883<T> method_10272(class_5321<T> key, T value) {
		if (byId.containsKey(key.method_29177())) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
		class_6880.class_6883<T> entry = byValue.computeIfAbsent(value, v -> new class_6880.class_6883<>(this, null, v));
		if (entry.key != null) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
		entry.key = key;
		byId.put(key.method_29177(), entry);
		return entry;
	}

	@Override
	public class_2960 method_10221(T value) {
		class_6880.class_6883<T> entry = byValue.get(value);
		return entry != null && entry.key != null ? entry.key.method_29177() : defaultId;
	}

	@Override
	public T method_10223(class_2960 id) {
		class_6880.class_6883<T> entry = byId.get(id);
		if (entry == null && defaultId != null) entry = byId.get(defaultId);
		return entry != null ? entry.comp_349() : null;
	}

	@Override
	public class_6880<T> method_47983(T value) {
		return byValue.computeIfAbsent(value, v -> new class_6880.class_6883<>(this, null, v));
	}

	@Override
	public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
		return Optional.ofNullable(byId.get(key.method_29177()));
	}

	boolean isIn(class_6862<T> tag, class_2960 id) {
		return tag.comp_326() == key && tagIds(tag.comp_327(), new HashSet<>()).contains(id);
	}

	private synchronized Set<class_2960> tagIds(class_2960 tag, Set<class_2960> visiting) {
		Set<class_2960> ids = tags.get(tag);
		if (ids != null) return ids;
		// In this stub, a tag that is reached again while it is still loading adds nothing,
		// whereas Minecraft's tag loader reports circular tag references as errors.
		if (!visiting.add(tag)) return Set.of();
		ids = new HashSet<>();
		String path = "data/" + tag.method_12836() + "/tags/" + key.method_29177().method_12832() + "/" + tag.method_12832() + ".json";
		try {
			// In this stub, tags are read from the class path on first query and then cached,
			// unlike Minecraft, which loads them from data packs.
			Enumeration<URL> urls = class_2370.class.getClassLoader().getResources(path);
			while (urls.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean()) ids.clear();
					for (JsonElement e : json.getAsJsonArray("values")) {
						String s = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (s.startsWith("#")) ids.addAll(tagIds(class_2960.method_60654(s.substring(1)), visiting));
						else ids.add(class_2960.method_60654(s));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		tags.put(tag, ids);
		return ids;
	}
}

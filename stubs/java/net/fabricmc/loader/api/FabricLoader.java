// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.api.EnvType;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private static final List<String> BUILT_IN = List.of("minecraft", "fabricloader", "java");
	private static final Map<String, String> STAND_IN_CLASSES = Map.of("iris", "net/irisshaders/iris/Iris.class");

	private final ClassLoader classLoader = FabricLoader.class.getClassLoader();
	private final Map<String, Mod> mods = new LinkedHashMap<>();
	private final Map<String, Object> entrypointInstances = new HashMap<>();

	private record Mod(String id, JsonObject json, Path root) implements ModContainer {
		@Override
		public List<Path> getRootPaths() {
			return List.of(root);
		}
	}

	private FabricLoader() {
		try {
			for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
				JsonObject json;
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					json = JsonParser.parseReader(reader).getAsJsonObject();
				}
				String id = json.get("id").getAsString();
				mods.putIfAbsent(id, new Mod(id, json, rootOf(url.toURI())));
			}
		} catch (Exception e) {
			throw new RuntimeException("Could not read fabric.mod.json", e);
		}
	}

	private static Path rootOf(URI uri) throws Exception {
		if (!uri.getScheme().equals("jar")) return Path.of(uri).getParent();
		try {
			return FileSystems.getFileSystem(uri).getPath("/");
		} catch (FileSystemNotFoundException e) {
			return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> result = new ArrayList<>();
		for (Mod mod : mods.values()) {
			JsonObject entrypoints = mod.json().getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(key)) continue;
			for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
				// Each value is only constructed through its no-argument constructor; Fabric
				// Loader also accepts ClassName::member values and language adapters, which
				// Class.forName would reject here.
				String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
				if (!entrypointInstances.containsKey(className)) entrypointInstances.put(className, instantiate(className));
				result.add(type.cast(entrypointInstances.get(className)));
			}
		}
		return result;
	}

	private Object instantiate(String className) {
		try {
			return Class.forName(className, true, classLoader).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Could not create entrypoint " + className, e);
		}
	}

	public EnvType getEnvironmentType() {
		// Any value other than client, including an unset property, gives SERVER here; Fabric
		// Loader takes the side from how the game was launched.
		return "client".equals(System.getProperty("fabric.side")) ? EnvType.CLIENT : EnvType.SERVER;
	}

	public Path getGameDir() {
		// Fabric Loader takes the game directory from the launch, not from a system property that
		// defaults to run.
		return Path.of(System.getProperty("fabric.gameDir", "run")).toAbsolutePath().normalize();
	}

	public Path getConfigDir() {
		return getGameDir().resolve("config");
	}

	public boolean isModLoaded(String id) {
		// A class resource check on the class path also counts here; Fabric Loader goes by
		// discovered mod metadata alone.
		return mods.containsKey(id) || BUILT_IN.contains(id) || STAND_IN_CLASSES.containsKey(id) && classLoader.getResource(STAND_IN_CLASSES.get(id)) != null;
	}

	public Optional<ModContainer> getModContainer(String id) {
		return Optional.ofNullable(mods.get(id));
	}
}

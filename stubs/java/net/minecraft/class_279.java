// Stand-in for Minecraft's PostEffectProcessor (class_279).
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class class_279 {
	private final String field_1498;

	public class_279(class_2960 id) throws IOException {
		field_1498 = id.toString();
		String path = "assets/" + id.method_12836() + "/" + id.method_12832();
		try (InputStream in = class_279.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) throw new FileNotFoundException(path);
			// The JSON is only parsed and checked; no passes are built.
			JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	public String method_1260() {
		return field_1498;
	}
}

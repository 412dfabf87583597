// Stand-in for Minecraft's GameRenderer (class_757).
package net.minecraft;

import com.google.gson.JsonParseException;
import com.mojang.logging.LogUtils;
import java.io.IOException;
import org.slf4j.Logger;

public class class_757 {
	private static final Logger field_3702 = LogUtils.getLogger();
	private final class_310 field_4015;
	private class_279 field_3701;

	public class_757(class_310 client) {
		field_4015 = client;
	}

	public class_279 method_3183() {
		return field_3701;
	}

	public void method_3207() {
		// Drops the post-processor without closing it, whereas Minecraft closes the old one first.
		field_3701 = null;
	}

	private void method_3168(class_2960 id) {
		field_3701 = null;
		try {
			field_3701 = new class_279(id);
		} catch (IOException | JsonParseException | IllegalStateException e) {
			field_3702.warn("Failed to load shader: {}", id, e);
		}
	}

	public float method_32796() {
		return field_4015.field_1690.field_1870 * 16.0F * 4.0F;
	}
}

// Stand-in for Minecraft's TextColor (class_5251).
package net.minecraft;

public record class_5251(int rgb, String name) {
	public static class_5251 method_27718(class_124 formatting) {
		return formatting.method_543() ? new class_5251(formatting.method_532(), formatting.method_537()) : null;
	}

	public static class_5251 method_27717(int rgb) {
		// A named color is returned when one matches; the game's fromRgb always gives an unnamed
		// color.
		for (class_124 f : class_124.values()) if (f.method_543() && f.method_532() == rgb) return method_27718(f);
		return new class_5251(rgb, null);
	}

	public static class_5251 method_27719(String name) {
		if (name.startsWith("#")) return method_27717(Integer.parseInt(name.substring(1), 16));
		class_124 f = class_124.method_533(name);
		return f == null ? null : method_27718(f);
	}

	public int method_27716() {
		return rgb;
	}

	public String method_27721() {
		return name != null ? name : String.format("#%06X", rgb);
	}
}

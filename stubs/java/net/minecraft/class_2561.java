// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;

public interface class_2561 {
	String method_10851();

	class_2583 method_10866();

	List<class_2561> method_10855();

	default String getString() {
		StringBuilder sb = new StringBuilder(method_10851());
		for (class_2561 sibling : method_10855()) sb.append(sibling.getString());
		return sb.toString();
	}

	default class_5250 method_27661() {
		class_5250 copy = new class_5250(method_10851()).method_10862(method_10866());
		for (class_2561 sibling : method_10855()) copy.method_10852(sibling.method_27661());
		return copy;
	}

	static class_5250 method_43470(String text) {
		return new class_5250(text);
	}

	// No language is loaded here, so a translatable text reads as its key.
	static class_5250 method_43471(String key) {
		return method_43470(key);
	}

	static class_2561 method_30163(String text) {
		return method_43470(text);
	}

	static class_5250 method_43473() {
		return method_43470("");
	}

	class class_2562 {
		/**
		 * Only the literal string, the color and the siblings reach the JSON, and the registries
		 * argument is ignored. The game's serializer keeps every style field and translatable
		 * parts.
		 */
		public static String method_10867(class_2561 text, class_7225.class_7874 registries) {
			return toJson(text).toString();
		}

		public static class_5250 method_10877(String json, class_7225.class_7874 registries) {
			return fromJson(JsonParser.parseString(json));
		}

		private static JsonElement toJson(class_2561 text) {
			JsonObject json = new JsonObject();
			json.addProperty("text", text.method_10851());
			class_5251 color = text.method_10866().method_10973();
			if (color != null) json.addProperty("color", color.method_27721());
			if (!text.method_10855().isEmpty()) {
				JsonArray extra = new JsonArray();
				for (class_2561 sibling : text.method_10855()) extra.add(toJson(sibling));
				json.add("extra", extra);
			}
			return json;
		}

		private static class_5250 fromJson(JsonElement json) {
			if (json.isJsonPrimitive()) return method_43470(json.getAsString());
			if (json.isJsonArray()) {
				JsonArray array = json.getAsJsonArray();
				class_5250 text = fromJson(array.get(0));
				for (int i = 1; i < array.size(); i++) text.method_10852(fromJson(array.get(i)));
				return text;
			}
			JsonObject object = json.getAsJsonObject();
			class_5250 text = method_43470(object.has("text") ? object.get("text").getAsString() : "");
			if (object.has("color")) text.method_10862(class_2583.field_24360.method_27703(class_5251.method_27719(object.get("color").getAsString())));
			if (object.has("extra")) for (JsonElement e : object.getAsJsonArray("extra")) text.method_10852(fromJson(e));
			return text;
		}
	}
}

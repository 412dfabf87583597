// Stand-in for Minecraft's MusicType (class_1143): only the members the client calls, with plain bodies.
package net.minecraft;

public class class_1143 {
	public static final class_5195 field_5585 = method_4932("music.menu", 20, 600, true);
	public static final class_5195 field_5586 = method_4932("music.game", 12000, 24000, false);

	private static class_5195 method_4932(String id, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
		return new class_5195(class_6880.method_40223(class_3414.method_47908(class_2960.method_60654(id))), minDelay, maxDelay, replaceCurrentMusic);
	}
}

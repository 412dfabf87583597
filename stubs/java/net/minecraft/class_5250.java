// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class class_5250 implements class_2561 {
	private final String content;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;

	class_5250(String content) {
		this.content = content;
	}

	@Override
	public String method_10851() {
		return content;
	}

	@Override
	public class_2583 method_10866() {
		return style;
	}

	@Override
	public List<class_2561> method_10855() {
		return siblings;
	}

	public class_5250 method_10862(class_2583 style) {
		this.style = style;
		return this;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27692(class_124 formatting) {
		return method_10862(style.method_10977(formatting));
	}

	public class_5250 method_54663(int rgb) {
		return method_10862(style.method_36139(rgb));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_5250 t && content.equals(t.content) && style.equals(t.style) && siblings.equals(t.siblings);
	}

	@Override
	public int hashCode() {
		return Objects.hash(content, style, siblings);
	}

	@Override
	public String toString() {
		return "literal{" + content + "}" + siblings;
	}
}

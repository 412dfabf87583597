// Stand-in for sgui's ClickType.
package eu.pb4.sgui.api;

import net.minecraft.class_1713;

public enum ClickType {
	MOUSE_LEFT(true, false, false),
	MOUSE_RIGHT(false, true, false),
	MOUSE_LEFT_SHIFT(true, false, true),
	MOUSE_RIGHT_SHIFT(false, true, true),
	MOUSE_MIDDLE(false, false, false),
	MOUSE_DOUBLE_CLICK(true, false, false),
	NUM_KEY(false, false, false),
	DROP(false, false, false),
	CTRL_DROP(false, false, false),
	UNKNOWN(false, false, false);

	public final boolean isLeft;
	public final boolean isRight;
	public final boolean shift;

	ClickType(boolean isLeft, boolean isRight, boolean shift) {
		this.isLeft = isLeft;
		this.isRight = isRight;
		this.shift = shift;
	}

	public static ClickType toClickType(class_1713 action, int button) {
		return switch (action) {
			case field_7790 -> button == 0 ? MOUSE_LEFT : MOUSE_RIGHT;
			case field_7794 -> button == 0 ? MOUSE_LEFT_SHIFT : MOUSE_RIGHT_SHIFT;
			// Every button gives NUM_KEY here; sgui gives one value per hotbar key and one for the
			// offhand swap.
			case field_7791 -> NUM_KEY;
			case field_7796 -> MOUSE_MIDDLE;
			case field_7795 -> button == 0 ? DROP : CTRL_DROP;
			case field_7793 -> MOUSE_DOUBLE_CLICK;
			default -> UNKNOWN;
		};
	}
}

// Stand-in for Minecraft's MinecraftClient (class_310).
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static class_310 field_1700;
	public final class_315 field_1690 = new class_315();
	public final class_312 field_1729 = new class_312();
	/**
	 * Fixed at 854 by 480, scale 2, where Minecraft follows the real window.
	 */
	private final class_1041 field_1704 = new class_1041(854, 480, 2.0);
	public final class_757 field_1773 = new class_757(this);
	public final class_329 field_1705 = new class_329(this);
	private final class_5599 field_27743 = new class_5599();
	private final Queue<Runnable> field_17404 = new ConcurrentLinkedQueue<>();
	public class_746 field_1724;
	public class_638 field_1687;
	public class_437 field_1755;
	private class_1297 field_1719;
	private boolean field_46551;
	public boolean field_1734;
	public MinecraftServer field_1766;
	public final class_1007 playerRenderer;

	private class_310() {
		field_27743.method_14491();
		class_5617.class_5618 context = new class_5617.class_5618(field_27743);
		playerRenderer = new class_1007(context);
		LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(class_1299.field_6097, playerRenderer, playerRenderer::method_4046, context);
	}

	public static class_310 method_1551() {
		if (field_1700 == null) field_1700 = new class_310();
		return field_1700;
	}

	public void method_18858(Runnable task) {
		field_17404.add(task);
	}

	public void method_1574() {
		for (Runnable task; (task = field_17404.poll()) != null; ) task.run();
		if (field_1755 != null) field_1755.method_25393();
		field_1705.method_1821();
		if (field_1755 == null) method_1508();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/**
	 * Only the perspective toggle is handled here; Minecraft handles every key binding.
	 */
	private void method_1508() {
		while (field_1690.field_1824.method_1436()) field_1690.method_31043(field_1690.method_31044().method_31036());
	}

	public void method_18097(class_638 world) {
		field_1687 = world;
	}

	public class_5195 method_1544() {
		return field_1724 != null ? class_1143.field_5586 : class_1143.field_5585;
	}

	/**
	 * The old screen is not told it was removed, and null stays null, where Minecraft swaps in the
	 * title screen outside a world.
	 */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.method_25423(this, field_1704.method_4486(), field_1704.method_4502());
	}

	public boolean method_1542() {
		return field_1734;
	}

	public class_1297 method_1560() {
		return field_1719;
	}

	public class_1041 method_22683() {
		return field_1704;
	}

	public class_5599 method_31974() {
		return field_27743;
	}
}

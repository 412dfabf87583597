// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7157;

public class MinecraftServer implements class_2165 {
	public final Map<class_5321<class_1937>, class_3218> field_4589 = new LinkedHashMap<>();
	private final class_5455.class_6890 registryManager;
	private final class_1928 gameRules = new class_1928();
	private final class_3324 playerManager = new class_3324(this);
	private final class_2170 commandManager;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final Thread serverThread = Thread.currentThread();
	private volatile boolean running = true;
	private int ticks;

	public MinecraftServer(class_5455.class_6890 registryManager) {
		this.registryManager = registryManager;
		this.field_4589.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
		this.commandManager = new class_2170(class_2170.class_5364.field_25421, new class_7157(registryManager));
	}

	public class_5455.class_6890 method_30611() {
		return registryManager;
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return field_4589.get(key);
	}

	public void addWorld(class_3218 world) {
		field_4589.put(world.method_27983(), world);
	}

	public class_3218 method_30002() {
		return field_4589.get(class_1937.field_25179);
	}

	public Iterable<class_3218> method_3738() {
		return field_4589.values();
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public class_2170 method_3734() {
		return commandManager;
	}

	public class_1928 method_3767() {
		return gameRules;
	}

	public int method_3835(GameProfile profile) {
		return playerManager.getOperatorLevel(profile);
	}

	public class_2168 method_3739() {
		class_3218 overworld = this.method_30002();
		class_2338 spawn = overworld.method_43126();
		return new class_2168(this, new class_243(spawn.method_10263(), spawn.method_10264(), spawn.method_10260()), overworld, 4, "Server", class_2561.method_43470("Server"), this, null);
	}

	@Override
	public void method_43496(class_2561 message) {
		// Prints to standard output, where Minecraft logs the message through its logger.
		System.out.println(message.getString());
	}

	public boolean method_3806() {
		return running;
	}

	/**
	 * Ignores waitForShutdown; when it is true, Minecraft also waits for the server thread to
	 * finish.
	 */
	public void method_3747(boolean waitForShutdown) {
		running = false;
	}

	public boolean method_18854() {
		return Thread.currentThread() == serverThread;
	}

	// Runs the task now on the server thread, otherwise at the start of the next tick.
	public void method_40000(Runnable task) {
		if (this.method_18854()) task.run();
		else tasks.add(task);
	}

	public void method_3748(BooleanSupplier shouldKeepTicking) {
		ticks++;
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		for (class_3218 world : field_4589.values().toArray(new class_3218[0])) world.method_18765(shouldKeepTicking);
		for (class_3222 player : playerManager.method_14571().toArray(new class_3222[0])) player.field_13987.method_18784();
	}
}

// Stand-in for Fabric Loader's launcher (Knot): bootstraps Mixin, builds the transforming class loader and starts the stand-in server.
package net.fabricmc.loader.impl;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher {
	private static TransformingClassLoader loader;

	public static boolean isClient() {
		// The side comes from the fabric.side property, and unset means server; Knot takes it from
		// the entry point that launched it.
		return "client".equals(System.getProperty("fabric.side", "server"));
	}

	public static synchronized ClassLoader loader() {
		if (loader == null) {
			ClassLoader parent = Launcher.class.getClassLoader();
			List<URL> urls = new ArrayList<>();
			try {
				// Started by exec:java, the class path is the plugin's URL class loader; otherwise the JVM's.
				if (parent instanceof URLClassLoader urlLoader) urls.addAll(List.of(urlLoader.getURLs()));
				else for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(entry).toURI().toURL());
				loader = new TransformingClassLoader(urls.toArray(new URL[0]), parent);
				MixinBootstrap.init();
				MixinExtrasBootstrap.init();
				// Fabric Loader gathers mixin configs from every mod's fabric.mod.json; only these
				// fixed names are added here.
				Mixins.addConfiguration("zerospace.mixins.json");
				if (isClient()) Mixins.addConfiguration("zerospace.client.mixins.json");
				MixinEnvironment.getDefaultEnvironment().setSide(isClient() ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
				Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
				gotoPhase.setAccessible(true);
				gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
				gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			} catch (ReflectiveOperationException | java.net.MalformedURLException e) {
				throw new IllegalStateException(e);
			}
		}
		return loader;
	}

	public static void main(String[] args) throws Throwable {
		ClassLoader loader = loader();
		Thread.currentThread().setContextClassLoader(loader);
		try {
			Class.forName("net.minecraft.server.Main", true, loader).getMethod("main", String[].class).invoke(null, (Object) args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause();
		}
	}
}

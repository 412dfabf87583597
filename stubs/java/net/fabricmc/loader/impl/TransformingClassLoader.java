// Stand-in for Fabric Loader's Knot class loader: child-first over the class path, every class passed through the Mixin transformer.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;

final class TransformingClassLoader extends URLClassLoader {
	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.",
			"com.llamalad7.mixinextras.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "net.fabricmc.loader.impl."};

	static {
		registerAsParallelCapable();
	}

	TransformingClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String prefix : PARENT_FIRST) if (name.startsWith(prefix)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				byte[] bytes = MixinService.transformer().transformClassBytes(name, name, readClass(name));
				if (bytes == null) return super.loadClass(name, resolve);
				int dot = name.lastIndexOf('.');
				// Packages get no manifest data and classes get no code source here; Knot defines
				// both from the jar they come from.
				if (dot > 0 && getDefinedPackage(name.substring(0, dot)) == null) definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
				c = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) resolveClass(c);
			return c;
		}
	}

	// Child-first for resources too, so a class path entry is not listed twice (once through the parent).
	@Override
	public URL getResource(String name) {
		URL url = findResource(name);
		return url != null ? url : super.getResource(name);
	}

	@Override
	public Enumeration<URL> getResources(String name) throws IOException {
		Enumeration<URL> own = findResources(name);
		return own.hasMoreElements() ? own : getParent().getResources(name);
	}

	private byte[] readClass(String name) {
		URL url = findResource(name.replace('.', '/') + ".class");
		if (url == null) return null;
		try (InputStream in = url.openStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}

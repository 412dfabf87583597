// Test harness: makes JUnit load the test classes through the loader stand-in, so tests see the mixed-in classes.
package dev.louis.zerospace.test;

import net.fabricmc.loader.impl.Launcher;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class TransformingLoaderSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		// Set as the session opens, before any test class loads, so test classes come through
		// Launcher.loader() and not the default loader.
		Thread.currentThread().setContextClassLoader(Launcher.loader());
	}
}

// Stand-in for Iris's SystemTimeUniforms.
package net.irisshaders.iris.uniforms;

public final class SystemTimeUniforms {
	public static final Timer TIMER = new Timer();

	public static final class Timer {
		private float frameTimeCounter;
		private long lastStartTime;

		public void beginFrame(long frameStartTime) {
			if (lastStartTime != 0) frameTimeCounter = (frameTimeCounter + (frameStartTime - lastStartTime) / 1.0E9F) % 3600.0F;
			lastStartTime = frameStartTime;
		}

		public float getFrameTimeCounter() {
			return frameTimeCounter;
		}
	}
}

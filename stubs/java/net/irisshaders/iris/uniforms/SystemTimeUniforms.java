// Stand-in for Iris's SystemTimeUniforms.
package net.irisshaders.iris.uniforms;

public final class SystemTimeUniforms {
	public static final Timer TIMER = new Timer();

	public static final class Timer {
		private float frameTimeCounter;

		/**
		 * Always 0 in this stub, since nothing advances it; Iris advances it every frame.
		 */
		public float getFrameTimeCounter() {
			return frameTimeCounter;
		}
	}
}

// Stand-in for Fantasy's VoidChunkGenerator.
package xyz.nucleoid.fantasy.util;

import net.minecraft.class_1959;
import net.minecraft.class_6880;

/**
 * This stub is not a chunk generator and only holds the biome, unlike Fantasy's.
 */
public class VoidChunkGenerator {
	private final class_6880<class_1959> biome;

	public VoidChunkGenerator(class_6880<class_1959> biome) {
		this.biome = biome;
	}
}

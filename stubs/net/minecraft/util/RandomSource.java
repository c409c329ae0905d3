// Plain stand-in for Minecraft's RandomSource: only what MVO World uses (java.util.Random inside).
package net.minecraft.util;

import java.util.Random;
import java.util.random.RandomGenerator;

public interface RandomSource extends RandomGenerator {
    static RandomSource create(long seed) {
        return new Seeded(seed);
    }

    static RandomSource create() {
        return new Seeded(System.nanoTime());
    }

    void setSeed(long seed);

    final class Seeded extends Random implements RandomSource {
        Seeded(long seed) {
            super(seed);
        }
    }
}

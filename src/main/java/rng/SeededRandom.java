package rng;

import kotlin.random.Random;
import kotlin.random.RandomKt;

/**
 * Kotlin's seeded Random (XorWowRandom, seeded by two ints) under this package's name: the same
 * seeds give the same values every time.
 */
public final class SeededRandom extends RandomSource {
    private final Random source;

    public SeededRandom(int seed1, int seed2) {
        this.source = RandomKt.Random(((long) seed2 << 32) | (seed1 & 0xffffffffL));
    }

    @Override
    public int nextBits(int bitCount) {
        return source.nextBits(bitCount);
    }
}

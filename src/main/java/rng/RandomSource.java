package rng;

/** Kotlin's Random (a source of random values) under this package's name. */
public abstract class RandomSource extends kotlin.random.Random {
}

package q4;

import java.util.Random;

import kotlin.random.PlatformRandomKt;

/** Kotlin's default Random under its short name: r is the default, e() its java.util.Random view. */
public final class e_2 {
    public static final e_2 r = new e_2();

    private e_2() {
    }

    public Random e() {
        return PlatformRandomKt.asJavaRandom(kotlin.random.Random.Default);
    }
}

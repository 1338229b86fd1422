package d4;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's array functions (ArraysKt) under their short names. */
public final class i_2 {
    private i_2() {
    }

    /** ArraysKt.filterNotNull. */
    public static <T> ArrayList<T> E0(T[] array) {
        return ArraysKt.filterNotNullTo(array, new ArrayList<T>());
    }

    /** ArraysKt.joinToString of bytes with no separator, each byte through transform. */
    public static String F0(byte[] bytes, Function1<? super Byte, ? extends CharSequence> transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }
}

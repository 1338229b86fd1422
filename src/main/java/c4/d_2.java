package c4;

import kotlin.Result;

/** Kotlin's Result helpers under their short holder name. */
public final class d_2 {
    private d_2() {
    }

    /** The exception of a failed result, or null for a success: Result.exceptionOrNull. */
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}

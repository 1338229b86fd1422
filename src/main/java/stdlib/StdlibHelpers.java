package stdlib;

import kotlin.ResultKt;

/** Kotlin's collection and result functions under this class's names. */
public final class StdlibHelpers extends collections.ListUtils {
    private StdlibHelpers() {
    }

    /** ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

package stdlib;

import java.util.concurrent.Executor;

import com.bumptech.glide.util.Executors;

import kotlin.ResultKt;

/** Kotlin's collection and result functions under this class's names, with Glide's direct executor. */
public final class StdlibHelpers extends collections.ListUtils {
    /** Glide's direct executor, for results taken on the loading thread. */
    public static final Executor DIRECT_EXECUTOR = Executors.directExecutor();

    private StdlibHelpers() {
    }

    /** ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

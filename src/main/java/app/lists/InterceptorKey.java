package app.lists;

import kotlin.coroutines.ContinuationInterceptor;

/** The key of a context's continuation interceptor (ContinuationInterceptor.Key) under this name. */
public final class InterceptorKey {
    public static final ContinuationInterceptor.Key INSTANCE = ContinuationInterceptor.Key;

    private InterceptorKey() {
    }
}

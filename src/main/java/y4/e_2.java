package y4;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx's ContextScope under its short name: a scope over a given context, which q also holds. */
public final class e_2 implements CoroutineScope {
    public final g4.j_2 q;
    private final CoroutineContext context;

    public e_2(CoroutineContext context) {
        this.context = context;
        this.q = g4.j_2.of(context);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}

/*
 * Wraps one call to LoadMoreCoroutineKt.loadMore as a resumable coroutine body. Invocation copies
 * it through f with the same view, append flag and previous profile, then runs q.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body that loads an artist's page (PersonDetailView.loadMore in
 * LoadMoreCoroutine.kt): the first page of works, or with append the page after previous.
 */
public final class LoadMoreCoroutine extends i4.h_2 implements o4.p_2 {
    public final PersonDetailView view;
    public final boolean append;
    public final ArtistProfile previous;
    /**
     * Set to 1 once loadMore is started, so a resumed q does not call it again.
     */
    public int label;

    public LoadMoreCoroutine(PersonDetailView view, boolean append, ArtistProfile previous, g4.d_2 completion) {
        super(2, completion);
        this.view = view;
        this.append = append;
        this.previous = previous;
    }

    @Override
    public final g4.d_2 f(Object value, g4.d_2 completion) {
        return new LoadMoreCoroutine(view, append, previous, completion);
    }

    @Override
    public final Object n(Object scope, Object completion) {
        return ((LoadMoreCoroutine) f((CoroutineScope) scope, (g4.d_2) completion)).q(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        g4.f_2.d0(result);
        if (label == 0) {
            label = 1;
            // When loadMore suspends, the marker is returned so the caller waits; otherwise the
            // body ends with Unit.
            Object loaded = LoadMoreCoroutineKt.loadMore(view, append, previous, this);
            if (loaded == h4.a_2.COROUTINE_SUSPENDED) {
                return loaded;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Evicts the shared text bitmap cache on configuration changes and under memory pressure. Under
 * pressure it also releases the load jobs and adapters of carousel rows that are not attached to a
 * window in each tracked home feed. All state is static and process-wide: the single INSTANCE, the
 * tracked list and the registered flag.
 */
package app.ui;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import m2.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shared trim handler. trackedViews holds WeakReferences to home feeds, so a page that is gone is
 * skipped rather than kept alive.
 */
public final class MemoryTrimCallback implements ComponentCallbacks2 {
    public static final MemoryTrimCallback INSTANCE = new MemoryTrimCallback();
    public static final ArrayList trackedViews = new ArrayList<>();
    public static boolean registered;

    // Releases the jobs and adapters of carousel rows that are no longer attached, then drops cleared references.
    public static void clearDetachedViews() {
        ArrayList views = trackedViews;
        for (WeakReference reference : (ArrayList<WeakReference>) views) {
            HomeFeedView page = (HomeFeedView) reference.get();
            if (page != null) {
                // Candidates are copied into separate lists in two passes, first the HomeRailView
                // entries of the page and then those not attached to a window, before any row is
                // changed.
                Iterable rows = page.pendingKeys;
                ArrayList carouselRows = new ArrayList<>();
                for (Object row : rows) {
                    if (row instanceof HomeRailView) {
                        carouselRows.add(row);
                    }
                }
                ArrayList detachedRows = new ArrayList<>();
                for (Object row : carouselRows) {
                    if (!((HomeRailView) row).isAttachedToWindow()) {
                        detachedRows.add(row);
                    }
                }
                for (HomeRailView row : (ArrayList<HomeRailView>) detachedRows) {
                    kotlinx.coroutines.Job job = row.loadJob;
                    // Cancelling the job and clearing loadJob stops any load still running for the
                    // off-window row.
                    if (job != null) {
                        job.cancel(null);
                    }
                    row.loadJob = null;
                    RecyclerView view = row.recyclerView;
                    // The RecyclerView is unfrozen first, so the adapter and recycling calls that
                    // follow, and the requested layout, are not held back by a frozen layout.
                    view.setLayoutFrozen(false);
                    view.f0(row.adapter, true);
                    view.W(true);
                    view.requestLayout();
                }
            }
        }
        d4.l_2.i0(views, androidx.lifecycle.i0_2.S);
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        e4.c_2.i(configuration, "configuration");
        // A configuration change only evicts the bitmap cache; rail rows are left untouched.
        TextBitmaps.cache.evictAll();
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        TextBitmaps.cache.evictAll();
        clearDetachedViews();
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, so RUNNING_CRITICAL (15) is ignored
        // while BACKGROUND (40), MODERATE (60) and COMPLETE (80) all purge.
        if (i >= 20) {
            TextBitmaps.cache.evictAll();
            clearDetachedViews();
        }
    }
}

/*
 * Runs one of several deferred actions, chosen by id, against an untyped target. Most branches are
 * one-shot, but two run long: a blocking event-dispatch loop and the batch upload loop in
 * drainQueue. The batch loop waits on a wake signal with backoff, loads stored items, sends them
 * in batches and requeues whatever was not sent, repeating while items remain. The poster gallery
 * branch reposts this same runnable on its entry, forming a frame loop that stops once the entry
 * is detached, hidden or unfocused.
 */
package androidx.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import batch.BatchItem;
import batch.BatchWorker;
import checks.NullChecks;
import download.DownloadRetryTask;
import download.DownloadTask;
import events.Event;
import events.EventDispatcher;
import logging.Log;
import logging.Metrics;
import support.DisplayPrefs;
import support.Refresher;
import app.ui.DetailScreen;
import app.ui.GalleryPoint;
import app.ui.PosterGalleryEntry;
import app.ui.PosterGalleryView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueueDrainRunnable implements Runnable {
    public final int id;
    public final Object obj;

    public QueueDrainRunnable(int id, Object obj) {
        this.id = id;
        this.obj = obj;
    }

    /**
     * Resets failures and then loops until the lock-guarded check at the end clears running; if
     * running is already false, it returns at once.
     */
    private void drainQueue() {
        BatchWorker worker = (BatchWorker) this.obj;
        worker.failures = 0;
        while (worker.running) {
            try {
                long delay = worker.intervalMs;
                // Backoff starts at the second consecutive failure and adds at most five
                // intervals. With intervalMs 1000, failures 3 waits 4000 ms and failures 7 waits
                // 6000 ms. Releasing the signal ends the wait early.
                if (worker.failures > 1) {
                    delay += Math.min(worker.failures * worker.intervalMs, worker.intervalMs * 5L);
                }
                worker.wakeSignal.tryAcquire(delay, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Log.debug(BatchWorker.TAG);
                Metrics.recordInterrupt();
            }

            if (worker.store.shouldDrain(BatchWorker.canDrain(worker))) {
                ArrayList list = new ArrayList<>();
                worker.store.load(list);
                Log.debug(BatchWorker.TAG);
                Metrics.record(list.size());
                int sent = 0;
                // Sends batches in order. sent counts the items covered by successful batches, and
                // each success resets failures. A failed send bumps failures and stops, and the
                // loop also stops once draining is no longer allowed.
                for (BatchItem item : (List<BatchItem>) worker.batcher.batch(list)) {
                    if (!worker.uploader.send(item)) {
                        Log.debug(BatchWorker.TAG);
                        Metrics.recordFailure();
                        worker.failures++;
                        break;
                    }
                    sent += item.size;
                    worker.failures = 0;
                    if (!BatchWorker.canDrain(worker)) {
                        Log.debug(BatchWorker.TAG);
                        Metrics.recordFailure();
                        break;
                    }
                }
                String tag = BatchWorker.TAG;
                Log.debug(tag);
                Metrics.record(sent);
                // Everything after the sent prefix goes back to the store. For example, with 10
                // items in batches of 4, 4 and 2 where the second batch fails, sent is 4 and items
                // 4 through 9 are requeued.
                if (sent < list.size()) {
                    Log.debug(tag);
                    Metrics.record(list.size() - sent);
                    worker.store.requeue(list.subList(sent, list.size()));
                    worker.store.shouldDrain(BatchWorker.canDrain(worker));
                }
            }

            synchronized (worker.lock) {
                // The loop continues only while items are pending and intervalMs is non-negative.
                // Otherwise running is cleared under the lock before exiting.
                if (worker.store.hasPending() && worker.intervalMs >= 0L) {
                    continue;
                }
                worker.running = false;
            }
            break;
        }
    }

    @Override
    public final void run() {
        Object target = this.obj;
        switch (this.id) {
            case 0:
                try {
                    // Two failures are swallowed by exact message match: one raised after state is
                    // saved and one about a null fragment host. Any other message, including a
                    // null one, is rethrown.
                    ComponentActivity.g((ComponentActivity) target);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            case 1:
                ((androidx.fragment.app.v_2) target).i();
                throw null;
            case 3:
                ((Refresher) target).refresh();
                return;
            case 4:
                {
                    com.bumptech.glide.o_2 request = (com.bumptech.glide.o_2) target;
                    request.s.f(request);
                    return;
                }
            case 5:
                {
                    EventDispatcher dispatcher = (EventDispatcher) target;
                    // Never returns. After an interrupt the thread's flag stays cleared and
                    // dispatching resumes.
                    while (true) {
                        try {
                            while (true) {
                                dispatcher.dispatch((Event) dispatcher.queue.remove());
                            }
                        } catch (InterruptedException e) {
                            // Swallowed so that the next remove blocks again.
                        }
                    }
                }
            case 6:
                {
                    DetailScreen screen = (DetailScreen) target;
                    // Compact layouts scroll to the anchor; others scroll the image loader down by
                    // the hero's scroll range.
                    if (screen.isCompact()) {
                        screen.scrollToAnchor();
                    } else {
                        screen.imageLoader.scrollTo(0, screen.getHeroScrollRange());
                    }
                    return;
                }
            case 7:
                {
                    DownloadTask task = (DownloadTask) target;
                    DownloadRetryTask retry = task.retry;
                    // The retry is marked finished before its handler is messaged, so the message
                    // is sent only once; the controller is released in either case.
                    if (retry != null && !retry.finished) {
                        retry.finished = true;
                        retry.handler.sendEmptyMessage(3);
                    }
                    task.controller.release();
                    return;
                }
            case 8:
                {
                    PosterGalleryEntry entry = (PosterGalleryEntry) target;
                    // Runs only while the entry is attached, its window visibility is 0 and it has
                    // window focus; otherwise nothing is reposted and the frame loop ends.
                    if (entry.isAttachedToWindow() && entry.getWindowVisibility() == 0 && entry.hasWindowFocus()) {
                        long currentTimeMillis = SystemClock.uptimeMillis();
                        // Re-read the animation setting at most once per second
                        if (currentTimeMillis - entry.lastTapTime >= 1000L) {
                            Context context = entry.getContext();
                            NullChecks.checkValue(context, "getContext(...)");
                            entry.enabled = DisplayPrefs.isAnimationEnabled(context);
                            entry.lastTapTime = currentTimeMillis;
                        }
                        Rect bounds = entry.bounds;
                        // Counts as visible only if at least 65 percent of its height is on
                        // screen, for example 130 of 200 pixels.
                        boolean visible = entry.getGlobalVisibleRect(bounds) && bounds.height() >= entry.getHeight() * 0.65F;
                        ViewParent parent = entry.getParent();
                        View view;
                        if (parent instanceof View) {
                            view = (View) parent;
                        } else {
                            view = null;
                        }
                        boolean scrolling = false;
                        // Walks every ancestor up to the root; any RecyclerView with a nonzero
                        // scroll state marks the gallery as scrolling.
                        while (view != null) {
                            if (view instanceof RecyclerView && ((RecyclerView) view).getScrollState() != 0) {
                                scrolling = true;
                            }
                            ViewParent nextParent = view.getParent();
                            if (nextParent instanceof View) {
                                view = (View) nextParent;
                                continue;
                            }
                            view = null;
                        }
                        boolean drawerShown = entry.getRootView().findViewWithTag("mobile-navigation-drawer") != null;
                        PosterGalleryView gallery;
                        long delayMs;
                        // Animates only when all of these hold: the entry is visible, no ancestor
                        // is scrolling, no navigation drawer is in the tree, animation is enabled
                        // and there is at least one artwork URL.
                        if (visible && !scrolling && !drawerShown && entry.enabled && !(gallery = entry.posterList).artworkUrls.isEmpty()) {
                            long pressDownTime = entry.pressDownTime;
                            float step;
                            // pressDownTime holds the previous frame's time, so step is the
                            // elapsed seconds, capped at 0.06; with no previous frame it is one
                            // thirtieth. For example, 50 ms gives 0.05 and 100 ms gives 0.06.
                            if (pressDownTime == 0L) {
                                step = 0.033333335F;
                            } else {
                                step = (currentTimeMillis - pressDownTime) / 1000.0F;
                                if (step > 0.06F) {
                                    step = 0.06F;
                                }
                            }
                            boolean isPressed = entry.isPressed;
                            float phase = gallery.phase += step;
                            // While not pressed, the target drifts on a sine and cosine path
                            // around (0.47, 0.49), with x between 0.26 and 0.68 and y between 0.41
                            // and 0.57.
                            if (!isPressed) {
                                gallery.targetFocus = new GalleryPoint((float) Math.sin(phase * 0.43F) * 0.21F + 0.47F,
                                        (float) Math.cos(gallery.phase * 0.37F) * 0.08F + 0.49F);
                            }
                            // Time-based easing toward the target: a 1/30 s step gives a blend of
                            // about 0.23, so focus covers that fraction of the remaining distance
                            // in that frame.
                            float blend = 1.0F - (float) Math.exp(-step / 0.13F);
                            GalleryPoint focus = gallery.focus;
                            gallery.focus = focus.plus(gallery.targetFocus.minus(focus).scale(blend));
                            gallery.invalidate();
                            entry.pressDownTime = currentTimeMillis;
                            delayMs = 33L;
                        } else {
                            // Idle frames reset the previous-frame time, so the next animated
                            // frame starts from the default step, and they poll less often.
                            entry.pressDownTime = 0L;
                            delayMs = 220L;
                        }
                        entry.postDelayed(this, delayMs);
                    }
                    return;
                }
            default:
                // Every id without its own case, such as 2, runs the batch drain loop.
                this.drainQueue();
                return;
        }
    }
}

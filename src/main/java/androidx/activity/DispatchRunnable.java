/*
 * Runs one of many small deferred actions, chosen by the id given at construction, against a
 * target object that the chosen branch casts to its expected type. Both id and target are fixed
 * when the runnable is built and are only read later in run. Branches range from UI follow-ups,
 * such as focusing a view, scrolling or applying queued rows, to releasing surfaces and resources,
 * decrementing a counter and scheduling idle work. A target of the wrong type for its id fails
 * with a ClassCastException at the cast.
 */
package androidx.activity;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.fragment.app.a0_2;
import androidx.media3.ui.DefaultTimeBar;

import analytics.Message;
import analytics.Session;
import analytics.SessionController;
import checks.NullChecks;
import collections.Maps;
import download.DownloadTask;
import download.TaskQueue;
import geometry.Transform;
import player.PendingTask;
import player.RendererEntry;
import resources.Callback;
import resources.Dispatcher;
import resources.Releasable;
import tasks.Countdown;
import b4.AccountScreen;
import app.ui.CallExchange;
import app.ui.CommentsView;
import app.ui.HomeFeedView;
import app.ui.HomeRow;
import app.ui.InboxScreen;
import app.ui.MediaResultDelivery;
import app.ui.NavigationDrawer;
import app.ui.PersonDetailView;
import app.ui.PosterTransition;
import app.ui.RequestScreen;
import app.ui.SearchDrawerView;
import app.ui.SeekPreviewController;
import video.VideoSurfaceHolder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; ids with no case of their own, such as 2 or 12, fall to the
     * default branch.
     */
    public final int id;
    /**
     * Kept as Object and cast per branch, so its real type must match what the branch for this id
     * expects.
     */
    public final Object target;

    public DispatchRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    // Case 9: Countdown - handle completion
    private void handleCountdown() {
        // Decrements under the countdown's lock, so concurrent runs each count once, and does
        // nothing once cancelled. Reaching exactly zero completes it and going below zero fails
        // it. For example, count 1 becomes 0 and completes, while a run at count 0 leaves -1 and
        // fails with IllegalStateException.
        Countdown countdown = (Countdown) this.target;
        synchronized (countdown.lock) {
            boolean cancelled = countdown.cancelled;
            if (!cancelled) {
                long newCount = countdown.count - 1L;
                countdown.count = newCount;
                if (newCount <= 0L) {
                    if (countdown.count < 0L) {
                        IllegalStateException err = new IllegalStateException();
                        countdown.fail(err);
                    } else {
                        countdown.complete();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    ComponentActivity activity = (ComponentActivity) this.target;
                    activity.invalidateOptionsMenu();
                    return;
                }
            case 1:
                {
                    // Runs the held task once and then clears it; the field is cleared only after
                    // run returns, so if the task throws it stays set.
                    l_2 holder = (l_2) this.target;
                    Runnable task = holder.r;
                    if (task != null) {
                        task.run();
                        holder.r = null;
                    }
                    return;
                }
            case 3:
                {
                    ArrayList views = (ArrayList) this.target;
                    // Rejects a null list before handing it on.
                    NullChecks.checkParameter(views, "$transitioningViews");
                    a0_2.a(4, views);
                    return;
                }
            case 4:
                {
                    ((androidx.fragment.app.o_2) this.target).getClass();
                    throw null;
                }
            case 5:
                {
                    PendingTask pending = (PendingTask) this.target;
                    pending.execute();
                    return;
                }
            case 6:
                {
                    SessionController controller = (SessionController) this.target;
                    // The session opened here is used both to build the message and to dispatch
                    // it; the timer ticks only after dispatch returns.
                    Session session = controller.open();
                    controller.dispatch(session, 1028, new Message(session, 4));
                    controller.timer.tick();
                    return;
                }
            case 7:
                {
                    // Releases at most once. released is set last, so if the callback throws, the
                    // resource stays unreleased and remains in its owner's pending collection.
                    Releasable releasable = (Releasable) this.target;
                    boolean released = releasable.released;
                    if (!released) {
                        Callback callback = releasable.callback;
                        // The callback is optional; removal and the flag update happen with or
                        // without it.
                        if (callback != null) {
                            callback.onRelease(releasable.value);
                        }
                        releasable.owner.pending.remove(releasable);
                        releasable.released = true;
                    }
                    return;
                }
            case 8:
                {
                    Dispatcher dispatcher = (Dispatcher) this.target;
                    dispatcher.dispatch(null);
                    return;
                }
            case 9:
                handleCountdown();
                return;
            case 10:
                {
                    DownloadTask task = (DownloadTask) this.target;
                    MediaResultDelivery delivery = task.delivery;
                    delivery.deliver(task);
                    return;
                }
            case 11:
                {
                    TaskQueue queue = (TaskQueue) this.target;
                    queue.drain();
                    return;
                }
            case 13:
                {
                    // The surface is detached from every renderer before it is released, so no
                    // renderer keeps a released surface. Renderers are touched only when a surface
                    // exists.
                    VideoSurfaceHolder holder = (VideoSurfaceHolder) this.target;
                    Surface surface = holder.surface;
                    if (surface != null) {
                        for (RendererEntry entry : (CopyOnWriteArrayList<RendererEntry>) holder.renderers) {
                            entry.output.setSurface(null);
                        }
                    }
                    SurfaceTexture texture = holder.surfaceTexture;
                    if (texture != null) {
                        texture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Both fields are cleared, so a second run finds nothing to release and does
                    // nothing.
                    holder.surfaceTexture = null;
                    holder.surface = null;
                    return;
                }
            case 14:
                {
                    DefaultTimeBar timeBar = (DefaultTimeBar) this.target;
                    timeBar.e(false);
                    return;
                }
            case 15:
                {
                    Transform transform = (Transform) this.target;
                    transform.reset();
                    return;
                }
            case 16:
                {
                    AccountScreen acctScreen = (AccountScreen) this.target;
                    NullChecks.checkParameter(acctScreen, "this$0");
                    String tag = acctScreen.tag;
                    View view;
                    // Focuses the card matching the current tag; any other tag focuses the back
                    // button. A chosen view that was never set throws instead of being skipped.
                    switch (tag) {
                        case "profiles":
                            view = acctScreen.profilesCard;
                            if (view == null) {
                                NullChecks.throwUninitialized("profilesCard");
                                throw null;
                            }
                            break;
                        case "requests":
                            view = acctScreen.requestCard;
                            if (view == null) {
                                NullChecks.throwUninitialized("requestCard");
                                throw null;
                            }
                            break;
                        case "watchlist":
                            view = acctScreen.bookmarksCard;
                            if (view == null) {
                                NullChecks.throwUninitialized("bookmarksCard");
                                throw null;
                            }
                            break;
                        case "history":
                            view = acctScreen.historyCard;
                            if (view == null) {
                                NullChecks.throwUninitialized("historyCard");
                                throw null;
                            }
                            break;
                        case "notifications":
                            view = acctScreen.alertsCard;
                            if (view == null) {
                                NullChecks.throwUninitialized("alertsCard");
                                throw null;
                            }
                            break;
                        default:
                            view = acctScreen.backButton;
                            if (view == null) {
                                NullChecks.throwUninitialized("backButton");
                                throw null;
                            }
                            break;
                    }
                    view.requestFocus();
                    return;
                }
            case 17:
                {
                    PersonDetailView personView = (PersonDetailView) this.target;
                    NullChecks.checkParameter(personView, "this$0");
                    // Restores the saved vertical offset and keeps the horizontal offset at 0.
                    personView.scrollView.scrollTo(0, personView.state.scrollY);
                    return;
                }
            case 18:
                {
                    CommentsView commentSect = (CommentsView) this.target;
                    NullChecks.checkParameter(commentSect, "this$0");
                    View input = commentSect.inputField;
                    int w = input.getWidth();
                    int h = input.getHeight();
                    // The rectangle is in the field's own coordinates and covers all of it, so
                    // ancestors scroll until the whole input is visible; false lets that scroll
                    // animate rather than jump.
                    Rect rect = new Rect(0, 0, w, h);
                    input.requestRectangleOnScreen(rect, false);
                    return;
                }
            case 19:
                {
                    SearchDrawerView sdv = (SearchDrawerView) this.target;
                    NullChecks.checkParameter(sdv, "this$0");
                    // Focus and keyboard are requested only while the drawer is shown.
                    boolean shown = sdv.isShown();
                    if (shown) {
                        View inp = sdv.timedTextQuery;
                        inp.requestFocus();
                        Object svc = sdv.activity.getSystemService("input_method");
                        InputMethodManager imm = null;
                        // The service lookup may yield null or another type, and in either case no
                        // keyboard is requested.
                        if (svc instanceof InputMethodManager) {
                            imm = (InputMethodManager) svc;
                        }
                        if (imm != null) {
                            imm.showSoftInput(inp, 1);
                        }
                    }
                    return;
                }
            case 20:
                {
                    HomeFeedView feed = (HomeFeedView) this.target;
                    NullChecks.checkParameter(feed, "this$0");
                    int state = feed.getScrollState();
                    // Row updates wait until the feed is idle and not computing layout; otherwise
                    // they stay in the pending map for a later run.
                    if (state == 0 && !feed.isComputingLayout()) {
                        LinkedHashMap pending2 = (LinkedHashMap) feed.getPendingUpdates();
                        // The map is copied and then cleared before the updates are applied, so
                        // updateRow can add new entries to the live map without disturbing this
                        // loop; those entries wait for the next run.
                        Map copy = Maps.copy(pending2);
                        pending2.clear();
                        for (Map.Entry entry : (Set<Map.Entry>) copy.entrySet()) {
                            feed.updateRow((String) entry.getKey(), (HomeRow) entry.getValue());
                        }
                    }
                    return;
                }
            case 21:
                {
                    HorizontalScrollView scrollView = (HorizontalScrollView) this.target;
                    NullChecks.checkParameter(scrollView, "$this_apply");
                    scrollView.fullScroll(66);
                    return;
                }
            case 22:
                {
                    NavigationDrawer navDrawer = (NavigationDrawer) this.target;
                    NullChecks.checkParameter(navDrawer, "this$0");
                    // Reports a swipe value of zero to the listener.
                    Float value = 0.0F;
                    navDrawer.swipeListener.accept(value);
                    return;
                }
            case 23:
                {
                    InboxScreen inboxScreen = (InboxScreen) this.target;
                    NullChecks.checkParameter(inboxScreen, "this$0");
                    // Scrolls the reader to its top; a reader view that was never set throws.
                    ScrollView readerScroll = inboxScreen.readerScroll;
                    if (readerScroll == null) {
                        NullChecks.throwUninitialized("readerScroll");
                        throw null;
                    }
                    readerScroll.scrollTo(0, 0);
                    return;
                }
            case 24:
                {
                    PosterTransition posterTransition = (PosterTransition) this.target;
                    NullChecks.checkParameter(posterTransition, "this$0");
                    posterTransition.dismiss(true);
                    return;
                }
            case 25:
                {
                    SeekPreviewController seekCtrl = (SeekPreviewController) this.target;
                    NullChecks.checkParameter(seekCtrl, "this$0");
                    // Repositions the preview only while scrubbing is set; otherwise this run does
                    // nothing.
                    boolean scrubbing = seekCtrl.scrubbing;
                    if (scrubbing) {
                        seekCtrl.positionPreview();
                    }
                    return;
                }
            case 26:
                {
                    RequestScreen reqScreen = (RequestScreen) this.target;
                    NullChecks.checkParameter(reqScreen, "this$0");
                    // Focus moves to the title field only when the screen is not loading.
                    boolean skip = reqScreen.loading;
                    if (!skip) {
                        View titleField = reqScreen.titleField;
                        if (titleField == null) {
                            NullChecks.throwUninitialized("titleField");
                            throw null;
                        }
                        titleField.requestFocus();
                    }
                    return;
                }
            default:
                {
                    // While the exchange has not failed and still has queued requests, the codec
                    // is added as an idle handler to the message queue of the thread running this,
                    // so it runs when that queue next goes idle. Otherwise nothing is added and
                    // scheduled is cleared.
                    CallExchange ca = (CallExchange) this.target;
                    NullChecks.checkParameter(ca, "this$0");
                    if (!ca.failed && !((ArrayDeque) ca.pendingRequests).isEmpty()) {
                        MessageQueue queue = Looper.myQueue();
                        queue.addIdleHandler((MessageQueue.IdleHandler) ca.codec);
                    } else {
                        ca.scheduled = false;
                    }
                    return;
                }
        }
    }
}

/*
 * Keeps an ordered list of back callbacks, tracks whether any of them is enabled, and sends each
 * back press to one handler. b() uses the callback stored in c for a gesture in progress, or else
 * the newest enabled entry of b. It then clears c and acts on that callback's kind with a
 * screen-specific action, or runs the fallback runnable a when no callback was picked.
 * updateEnabledCallbacks() recomputes g from the list and, on API 33 and above, calls c(boolean)
 * only when g flips, so the system callback d follows the enabled state. a(...) ties a callback to
 * a lifecycle and gives it a w_2 hook that reruns updateEnabledCallbacks() when invoked.
 */
package androidx.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import ui.CollectionsScreen;
import ui.MagazineScreen;
import ui.Popup;
import ui.ProfilesScreen;
import ui.RootLayout;
import ui.ScreenCallback;
import app.ui.AuthScreen;
import ui.UserListsScreen;

import com.bridador.mobile.AdLandingActivity;
import com.bridador.mobile.MainActivity;
import com.bridador.mobile.PlayerActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import checks.Checks;
import collections.DequeList;
import functions.Invokable;

public final class OnBackPressedDispatcher {
    /** System callback registered on API 33+. */
    public OnBackInvokedCallback d;
    /** Whether {@link #d} is currently registered with {@link #e}. */
    public boolean f;
    /** Registered callbacks, newest last. */
    public final DequeList b;
    /**
     * Dispatcher that c(boolean) hands d to; while it is null, c(boolean) returns without doing
     * anything.
     */
    public OnBackInvokedDispatcher e;
    /** Runs when no enabled callback handles the back press. */
    public final Runnable a;
    /** Whether any registered callback is enabled. */
    public boolean g;
    /** Callback picked for the back gesture in progress. */
    public o_2 c = null;

    /**
     * Stores the fallback and builds the system callback for the running API level. Below API 33,
     * d stays null after construction, so c(boolean) does nothing. The fallback is not checked
     * here; b() tests it for null before running it.
     */
    public OnBackPressedDispatcher(i_2 fallback) {
        this.a = fallback;
        this.b = new DequeList();
        if (Build.VERSION.SDK_INT >= 33) {
            // API 34 and above builds d from four hooks bound to this dispatcher (p_2 with 0 and
            // 1, q_2 with 0 and 1); API 33 builds it from the single hook q_2 with selector 2.
            this.d = Build.VERSION.SDK_INT >= 34 ? u_2.a.a(new p_2(this, 0), new p_2(this, 1), new q_2(this, 0), new q_2(this, 1)) : s_2.a.a(new q_2(this, 2));
        }
    }

    /**
     * Ties onBackPressedCallback to the owner's lifecycle. An owner already in the DESTROYED state
     * is ignored: nothing is added, g is not recomputed and no hook is set.
     */
    public final void a(androidx.lifecycle.r_2 owner, androidx.fragment.app.r_2 onBackPressedCallback) {
        Checks.checkParameter(owner, "owner");
        Checks.checkParameter(onBackPressedCallback, "onBackPressedCallback");
        androidx.lifecycle.t_2 lifecycle = owner.e();
        if (lifecycle.d == androidx.lifecycle.l_2.DESTROYED) {
            return;
        }
        // The cancellable holds this dispatcher, the lifecycle and the callback, and is kept in
        // the callback's own list b.
        onBackPressedCallback.b.add(new OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback));
        // Refreshes g right away; the hook assigned next only takes part in later changes.
        updateEnabledCallbacks();
        // Invoking this hook runs w_2 selector 0, which calls updateEnabledCallbacks() on this
        // dispatcher; b() invokes it after disabling a callback on the home screen.
        onBackPressedCallback.c = new w_2(0, this);
    }

    /**
     * Handles one back press: picks a callback, then branches on its kind field d with its target
     * e, where kind 3 carries the whole MainActivity navigation chain.
     */
    public final void b() {
        o_2 callback = this.c;
        RootLayout root = null;
        // With no gesture in progress, scans b from the end, so the most recently added enabled
        // callback wins. For example, [A enabled, B disabled, C enabled] picks C, and [A enabled,
        // B disabled] picks A. An empty list, or one with every entry disabled, leaves callback
        // null.
        if (callback == null) {
            DequeList callbacks = this.b;
            ListIterator iterator = callbacks.listIterator(callbacks.getSize());
            while (true) {
                if (!iterator.hasPrevious()) {
                    callback = null;
                    break;
                }
                Object previous = iterator.previous();
                if (((o_2) previous).a) {
                    callback = (o_2) previous;
                    break;
                }
            }
        }
        // Cleared whether or not a callback was found, so a stored gesture callback serves one
        // dispatch only.
        this.c = null;
        if (callback != null) {
            androidx.fragment.app.r_2 backCallback = (androidx.fragment.app.r_2) callback;
            int kind = backCallback.d;
            Object target = backCallback.e;
            // Kinds 0 to 4 select a fixed target type; any other value falls to the default branch
            // and treats the target as a PlayerActivity.
            switch (kind) {
                case 0:
                    ((androidx.fragment.app.v_2) target).i();
                    throw null;
                case 1: {
                    AdLandingActivity activity = (AdLandingActivity) target;
                    // A null web field throws through throwUninitialized instead of finishing the
                    // activity.
                    WebView web = activity.web;
                    if (web == null) {
                        Checks.throwUninitialized("web");
                        throw null;
                    }
                    // Steps back through the WebView history while it has entries; only when it
                    // has none does the press finish the activity.
                    if (web.canGoBack()) {
                        WebView web2 = activity.web;
                        if (web2 == null) {
                            Checks.throwUninitialized("web");
                            throw null;
                        }
                        web2.goBack();
                        break;
                    }
                    activity.finish();
                    break;
                }
                case 2:
                    AuthScreen.handleBack((AuthScreen) target);
                    break;
                case 3: {
                    MainActivity activity = (MainActivity) target;
                    // With backDisabled set, the press is consumed with no effect, and the
                    // fallback does not run either, because a callback was found.
                    if (activity.backDisabled) {
                        break;
                    }
                    // Any open popup is dismissed first, and the press still goes on to the checks
                    // below.
                    Popup popup = activity.popup;
                    if (popup != null) {
                        popup.dismiss();
                    }
                    // Only a RootLayout that is the first child of the content view gets this
                    // chance; any other child leaves root null.
                    View childAt = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                    if (childAt instanceof RootLayout) {
                        root = (RootLayout) childAt;
                    }
                    // The root layout gets the first chance to consume the back press
                    if (root != null && root.handleBack()) {
                        break;
                    }
                    // From here the current screen name picks the action, and each branch ends the
                    // dispatch. For magazine, user-lists or profiles, a missing screen object
                    // makes the press do nothing.
                    if (Checks.areEqual(activity.screen, "magazine")) {
                        MagazineScreen magazine = activity.magazine;
                        if (magazine != null) {
                            magazine.goBack();
                        }
                        break;
                    }
                    if (Checks.areEqual(activity.screen, "user-lists")) {
                        UserListsScreen userLists = activity.userLists;
                        if (userLists != null) {
                            userLists.navigation.pop();
                        }
                        break;
                    }
                    if (Checks.areEqual(activity.screen, "profiles")) {
                        ProfilesScreen profiles = activity.profiles;
                        if (profiles != null) {
                            profiles.goBack();
                        }
                        break;
                    }
                    // watchlist and notifications skip this block and close the panel below.
                    // Inside the labelled block, unlabelled break statements leave the whole
                    // switch, while break toHome and the saved case fall through to showHome.
                    if (!Checks.areEqual(activity.screen, "watchlist") && !Checks.areEqual(activity.screen, "notifications")) {
                        toHome:
                        {
                            // saved skips this block and goes straight to showHome.
                            if (!Checks.areEqual(activity.screen, "saved")) {
                                Invokable action;
                                // For history, account, artist, categories, collection and detail,
                                // a stored back action on the activity takes priority. With none,
                                // a ScreenCallback with selector 7 to 12 is made for this press
                                // only and is not stored.
                                if (Checks.areEqual(activity.screen, "history")) {
                                    action = activity.historyBack;
                                    if (action == null) {
                                        action = new ScreenCallback(activity, 7);
                                    }
                                } else if (Checks.areEqual(activity.screen, "account")) {
                                    action = activity.accountBack;
                                    if (action == null) {
                                        action = new ScreenCallback(activity, 8);
                                    }
                                } else if (Checks.areEqual(activity.screen, "artist")) {
                                    action = activity.artistBack;
                                    if (action == null) {
                                        action = new ScreenCallback(activity, 9);
                                    }
                                } else {
                                    // collections pops its navigation directly; this break leaves
                                    // the whole switch, so action.invoke() below is not reached.
                                    if (Checks.areEqual(activity.screen, "collections")) {
                                        CollectionsScreen collections = activity.collections;
                                        if (collections != null) {
                                            collections.navigation.pop();
                                        }
                                        break;
                                    }
                                    if (Checks.areEqual(activity.screen, "categories")) {
                                        action = activity.categoriesBack;
                                        if (action == null) {
                                            action = new ScreenCallback(activity, 10);
                                        }
                                    } else if (Checks.areEqual(activity.screen, "collection")) {
                                        action = activity.collectionBack;
                                        if (action == null) {
                                            action = new ScreenCallback(activity, 11);
                                        }
                                    } else if (Checks.areEqual(activity.screen, "detail")) {
                                        action = activity.detailBack;
                                        if (action == null) {
                                            action = new ScreenCallback(activity, 12);
                                        }
                                    } else {
                                        // Every other screen, home included, first uses screenBack
                                        // when it is set, so a non-null screenBack runs even on
                                        // home.
                                        action = activity.screenBack;
                                        if (action == null) {
                                            // Without screenBack, any screen other than home goes
                                            // to showHome.
                                            if (!Checks.areEqual(activity.screen, "home")) {
                                                break toHome;
                                            }
                                            // Nothing left to close on home: disable this callback and dispatch again
                                            backCallback.a = false;
                                            // When this is the hook set in a(...), it reruns
                                            // updateEnabledCallbacks(). g then drops to false if
                                            // this was the only enabled callback, and on API 33
                                            // and above c(false) follows.
                                            Invokable enabledChanged = backCallback.c;
                                            if (enabledChanged != null) {
                                                enabledChanged.invoke();
                                            }
                                            activity.h().b();
                                            break;
                                        }
                                    }
                                }
                                action.invoke();
                                break;
                            }
                        }
                        // Returns to home using the helper's default arguments.
                        MainActivity.showHome$default(activity, null, false, null, null, false, false, 63);
                        break;
                    }
                    // watchlist and notifications close the panel instead of changing screen.
                    activity.closePanel(true);
                    break;
                }
                // The result of handleBack is ignored here, unlike kind 3, where a true result
                // ends the press.
                case 4:
                    ((RootLayout) target).handleBack();
                    break;
                default: {
                    PlayerActivity activity = (PlayerActivity) target;
                    activity.closePlayer();
                    break;
                }
            }
            // Returning here keeps the fallback from running once a callback has handled the
            // press.
            return;
        }
        // Reached only when no callback was picked; a null fallback leaves the press unhandled.
        Runnable fallback = this.a;
        if (fallback != null) {
            fallback.run();
        }
    }

    /**
     * Switches the system callback d between two states through s_2's methods b and c, and records
     * the state in f. Repeated calls with the same value do nothing; for example, c(true) twice
     * makes one b call. It returns early when e or d is null, as d is after construction below API
     * 33.
     */
    public final void c(boolean enable) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.e;
        if (onBackInvokedDispatcher == null) {
            return;
        }
        OnBackInvokedCallback onBackInvokedCallback = this.d;
        if (onBackInvokedCallback == null) {
            return;
        }
        s_2 api = s_2.a;
        if (enable && !this.f) {
            api.b(onBackInvokedDispatcher, 0, onBackInvokedCallback);
            this.f = true;
        } else if (!enable && this.f) {
            api.c(onBackInvokedDispatcher, onBackInvokedCallback);
            this.f = false;
        }
    }

    /**
     * Sets g to whether at least one entry of b has its a flag set, stopping at the first one
     * found; an empty list gives false. c(boolean) is called only when g changes and only on API
     * 33 and above. For example, going from no enabled callbacks to one calls c(true), while
     * enabling a second one calls nothing.
     */
    public final void updateEnabledCallbacks() {
        boolean z = this.g;
        DequeList callbacks = this.b;
        boolean z2 = false;
        if (!(callbacks instanceof Collection) || !callbacks.isEmpty()) {
            Iterator it = callbacks.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((o_2) it.next()).a) {
                        z2 = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.g = z2;
        if (z2 != z && Build.VERSION.SDK_INT >= 33) {
            c(z2);
        }
    }
}

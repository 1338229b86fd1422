/*
 * Base activity that colours the status and navigation bars to match the page, sets bar icon
 * contrast through a BarController chosen by API level, and fades new content in. onCreate sets a
 * default scheme from isLightMode. setContentView animates by comparing the layout mode of the new
 * and previous page, and defers to an active PosterTransition. onContentChanged, which the
 * platform calls after content is set, restyles the bars from the root view's type and tag. The
 * defaultStatusColor written in onCreate is the base colour for every later restyle.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.PathInterpolator;

import androidx.activity.ComponentActivity;

import app.bars.BarController;
import app.coroutines.Schedulers;
import app.lists.ApiUtils;
import app.util.CoroutineLauncher;
import app.view.DecorViewController;
import app.window.BarControllerApi20;
import app.window.BarControllerApi23;
import app.window.BarControllerApi26;
import app.window.BarControllerApi30;
import app.window.WindowFitApi30;
import app.window.WindowFitLegacy;

import com.bridador.mobile.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

/** Base activity that matches the system bars to the page background. */
public abstract class ThemedActivity extends ComponentActivity {

    /**
     * Replaced in onCreate with the light or dark page colour; applySystemBarStyle also paints the
     * window background with it.
     */
    public int defaultStatusColor = 0xFF08090D;
    public PosterTransition controller;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register the memory-trim callback on the application context only once.
        MemoryTrimCallback trimCallback = MemoryTrimCallback.INSTANCE;
        Context appContext = getApplicationContext();
        // Locking on the shared callback keeps two activities created at the same time from both
        // registering it.
        synchronized (trimCallback) {
            if (!MemoryTrimCallback.registered) {
                appContext.getApplicationContext().registerComponentCallbacks(trimCallback);
                MemoryTrimCallback.registered = true;
            }
        }
        AppContextHolder.appContext = getApplicationContext().getApplicationContext();
        CoroutineLauncher.launch(com.bumptech.glide.c_2.J(this), Schedulers.background,
                new GlideInitializer(this, null), 2);
        Window w = getWindow();
        if (Build.VERSION.SDK_INT >= 30) WindowFitApi30.setDecorFitsSystemWindows(w, true); else WindowFitLegacy.setDecorFitsSystemWindows(w, true);
        boolean online = new NetworkChecker(this).isLightMode();
        // PlayerActivity always gets the dark colour, even in light mode.
        int bg = (!(this instanceof PlayerActivity) && new NetworkChecker(this).isLightMode()) ? 0xFFF4F5F8 : 0xFF08090D;
        defaultStatusColor = bg;
        boolean old = Build.VERSION.SDK_INT < 23;
        // Before API 23 the status bar icons cannot be switched to dark, and before API 26 the
        // navigation bar icons cannot, so in light mode those bars are painted black to keep their
        // light icons readable.
        w.setStatusBarColor((online && old) ? 0xFF000000 : bg);
        w.setNavigationBarColor((online && Build.VERSION.SDK_INT < 26) ? 0xFF000000 : bg);
        DecorViewController decor = new DecorViewController(w.getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        BarController c;
        if (sdk >= 30) c = new BarControllerApi30(w, decor);
        else if (sdk >= 26) c = new BarControllerApi26(w, decor);
        else if (sdk >= 23) c = new BarControllerApi23(w, decor);
        else c = new BarControllerApi20(w, decor);
        c.setLightStatusBars(online); c.setLightNavigationBars(online);
    }

    /** Whether a running poster transition is kept when new content is set. */
    public boolean isHomePage() { return false; }

    /**
     * Starts at -1 so the first setContentView skips the entrance animation.
     */
    public int prevModePos = -1;
    public int getLayoutMode() { return 0; }

    @Override public void setContentView(View view) {
        int modePos = getLayoutMode();
        int prev = prevModePos;
        prevModePos = modePos;
        super.setContentView(view);

        // A running poster transition owns the scene; no local fade.
        PosterTransition posterController = controller;
        if (posterController != null) {
            boolean imm = isHomePage();
            if (posterController.transitionLayer != null) {
                // A non-home page drops any poster transition layer; the home page dismisses it
                // only when the new view is tagged immersive-detail.
                if (!imm) posterController.clearTransition();
                else if (Intrinsics.areEqual(view.getTag(), "immersive-detail"))
                    posterController.dismiss(false);
            }
        }
        PosterTransition controller2 = controller;
        boolean hasPt = controller2 != null && controller2.transitionLayer != null;
        // No animation runs while a transition layer remains, on the first content view, or for
        // splash content.
        if (hasPt || prev < 0 || view instanceof SplashView || view.findViewWithTag("startup-splash") != null) return;
        if (ApiUtils.shouldAnimate(this)) {
            PathInterpolator ip = new PathInterpolator(.2f,.8f,.2f,1f);
            // Scaling pivots on the screen's horizontal centre, 45% of the way down.
            view.setPivotX(getResources().getDisplayMetrics().widthPixels / 2f);
            view.setPivotY(getResources().getDisplayMetrics().heightPixels * .45f);
            // For example, going from mode 0 to 1 starts at 93% scale and fades in over 340ms,
            // while going from 1 to 0 starts at 106% and takes 300ms.
            if (modePos > prev) {      // deeper / more immersive → focus dolly-in
                view.setAlpha(0f); view.setScaleX(.93f); view.setScaleY(.93f);
                view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(340).setInterpolator(ip).start();
            } else if (modePos < prev) { // going back → settle out
                view.setAlpha(0f); view.setScaleX(1.06f); view.setScaleY(1.06f);
                view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(ip).start();
            } else {                    // same-level page switch → light dissolve
                view.setAlpha(.25f);
                view.animate().alpha(1f).setDuration(200).setInterpolator(ip).start();
            }
        }
    }

    @Override public void onStop() { PosterTransition c = controller; if (c != null) c.clearTransition(); super.onStop(); }

    @Override public final void onContentChanged() {
        super.onContentChanged();
        applySystemBarStyle();
    }

    /** Paint status/nav bars to match the current page; re-run on page transitions. */
    public final void applySystemBarStyle() {
        // getChildAt(0) is null before any content is set, and every check below tolerates a null
        // root.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        boolean splashGuard = root instanceof SplashView
                || (root != null && root.findViewWithTag("startup-splash") != null);
        boolean home = Intrinsics.areEqual(root != null ? root.getTag() : null, "immersive-detail");
        boolean poster = Intrinsics.areEqual(root != null ? root.getTag() : null, "poster-gallery");
        // Splash, immersive-detail and an immersive shell home all draw edge to edge, so the decor
        // stops fitting system windows and the status bar turns transparent.
        boolean light = splashGuard || home || (root instanceof MobileNavigationShell && ((MobileNavigationShell) root).getImmersiveHome$app_websiteRelease());
        Window w = getWindow();
        if (Build.VERSION.SDK_INT >= 30) WindowFitApi30.setDecorFitsSystemWindows(w, !light);
        else WindowFitLegacy.setDecorFitsSystemWindows(w, !light);
        // A poster-gallery page forces the dark scheme and its own bar colour, even in light mode.
        boolean online = new NetworkChecker(this).isLightMode() && !poster;
        int bg = poster ? 0xFF100D0C : defaultStatusColor;
        boolean old = Build.VERSION.SDK_INT < 23;
        w.setStatusBarColor(!splashGuard && online && old ? 0xFF000000 : light ? 0x00000000 : bg);
        // Splash leaves the navigation bar transparent; otherwise the same pre-26 black rule as in
        // onCreate applies.
        w.setNavigationBarColor(splashGuard ? 0 : (online && Build.VERSION.SDK_INT < 26 ? 0xFF000000 : bg));
        DecorViewController decor = new DecorViewController(w.getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        BarController c;
        if (sdk >= 30) c = new BarControllerApi30(w, decor);
        else if (sdk >= 26) c = new BarControllerApi26(w, decor);
        else if (sdk >= 23) c = new BarControllerApi23(w, decor);
        else c = new BarControllerApi20(w, decor);
        c.setLightStatusBars(online && !light);
        c.setLightNavigationBars(online && !splashGuard);
        w.setBackgroundDrawable(new ColorDrawable(defaultStatusColor));
    }
}

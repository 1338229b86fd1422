/*
 * A full-screen startup splash: a poster wall, a gradient layer, a centred logo block with tagline
 * and shimmer bar, and a footer at the bottom. Attaching it to a window launches startJob through
 * StoredInvalidationUseCase unless the splash is already loaded. Detaching passes that job to
 * s(null), drops it, and resets the wall and its image targets, unless movingBetweenParents is
 * set. Setting that flag before moving the view to another parent keeps the loaded state.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.mobile.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SplashView extends FrameLayout {
    /** The class-initialisation marker the home feed reads before it fades the splash out. */
    public static final int STYLE = 0;
    /** The same marker, as the collections screen reads it. */
    public static final int ZERO = 0;
    /**
     * Launched on attach. Detach and reset both call s(null) on it and set it to null.
     */
    public w4.r1_2 startJob;
    /**
     * When true, attaching launches no new job. reset sets it back to false.
     */
    public boolean isLoaded;
    /**
     * Set by a caller before detaching to keep the wall. The next attach clears it again.
     */
    public boolean movingBetweenParents;
    /**
     * Uptime in milliseconds when the view was built. SystemClock.uptimeMillis does not count deep
     * sleep.
     */
    public final long startedAt = SystemClock.uptimeMillis();
    public final PosterWallView2 wall;
    public final ViewFactory ui;

    public SplashView(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        wall = new PosterWallView2(activity);
        ui = new ViewFactory(activity);
        setTag("startup-splash");
        // 0 is left-to-right for the splash itself, while the brand block below uses 1,
        // right-to-left.
        setLayoutDirection(0);
        setBackgroundColor(-16250611);
        // Clickable so the splash takes touches itself and they do not reach views beneath it.
        setClickable(true);
        addView(wall, new LayoutParams(-1, -1));
        addView(new GradientView(activity), new LayoutParams(-1, -1));

        LinearLayout brand = ui.column();
        brand.setTag("startup-brand");
        brand.setGravity(17);
        brand.setLayoutDirection(1);

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.bridador_logo);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setContentDescription("تماشاگر");
        brand.addView(imageView, ui.layoutParams(192, 58, 0));

        TextView tagline = ViewFactory.createLabel(ui, "دنیایی برای تماشا", 13.0f, 0, false, 12);
        tagline.setTextColor(-1383971);
        tagline.setGravity(17);
        LinearLayout.LayoutParams taglineParams = ui.layoutParams(-1, -2, 0);
        taglineParams.topMargin = ui.dp(12);
        brand.addView(tagline, taglineParams);

        ShimmerView shimmerView = new ShimmerView(activity);
        LinearLayout.LayoutParams shimmerParams = ui.layoutParams(112, 3, 0);
        shimmerParams.topMargin = ui.dp(34);
        brand.addView(shimmerView, shimmerParams);
        // Gravity 17 centres the brand block in both directions.
        addView(brand, new LayoutParams(ui.dp(300), -2, 17));

        wall.setOnFrame$app_websiteRelease(new PersonCardAnimation(brand, this, 1));

        TextView footer = ViewFactory.createLabel(ui, "فیلم  •  سریال  •  انیمیشن", 10.0f, 0, false, 12);
        footer.setTextColor(-6514275);
        footer.setGravity(17);
        // 2 hides the footer from accessibility services.
        footer.setImportantForAccessibility(2);
        LayoutParams footerParams = new LayoutParams(-1, -2, 80);
        footerParams.bottomMargin = ui.dp(48);
        addView(footer, footerParams);
    }

    public final void reset() {
        w4.h1_2 job = startJob;
        if (job != null) {
            job.s(null);
        }
        // Cleared before the wall is emptied, so a later attach finds no leftover job.
        startJob = null;
        PosterWallView2 posterWall = wall;
        posterWall.stopAnimation();
        posterWall.layout.removeAllViews();
        posterWall.visiblePosters.clear();
        posterWall.posters = d4.o_2.q;

        // Cancel pending poster loads before dropping their targets
        ArrayList targets = posterWall.imageTargets;
        for (k3.c_2 target : (ArrayList<k3.c_2>) targets) {
            com.bumptech.glide.b_2.g(posterWall.getContext().getApplicationContext()).n(target);
        }
        // The list is emptied only after the loop has passed each target on, and isLoaded is reset
        // so the next attach loads again.
        targets.clear();
        isLoaded = false;
    }

    public final boolean getMovingBetweenParents$app_websiteRelease() {
        return movingBetweenParents;
    }

    public final long getStartedAt$app_websiteRelease() {
        return startedAt;
    }

    public final PosterWallView2 getWall$app_websiteRelease() {
        return wall;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        movingBetweenParents = false;
        // A splash that is already loaded launches nothing, so attaching again after a parent move
        // keeps its posters.
        if (!isLoaded) {
            z4.d_2 defaultDispatcher = w4.h0_2.a;
            startJob = g4.g_2.s(g4.f_2.a(((x4.d_2) y4.r_2.a).v), null, new StoredInvalidationUseCase(this, null), 3);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        w4.h1_2 job = startJob;
        if (job != null) {
            job.s(null);
        }
        startJob = null;
        // A move between parents keeps the wall and isLoaded, so the next attach does not reload.
        if (!movingBetweenParents) {
            reset();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lifts the brand block by 5.5% of the view height. Example: a 1000-pixel-high splash
        // moves it up 55 pixels.
        findViewWithTag("startup-brand").setTranslationY(((float) (-h)) * 0.055f);
    }

    public final void setMovingBetweenParents$app_websiteRelease(boolean z) {
        movingBetweenParents = z;
    }
}

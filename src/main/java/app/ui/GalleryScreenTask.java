/*
 * Opens the poster gallery screen in two steps. Kind 0 hands a kind 1 task, carrying the same
 * callback and state, to runWithAuth, unless the activity is finishing for an update. Kind 1
 * builds a PosterGalleryScope from the server URL, auth token and two stored profile values. It
 * reuses the given wall state only when that state's scope matches, tears down earlier screens and
 * records the callback. It then creates a PosterGalleryPanel and stacks its views in a
 * FrameLayout. The wall goes in first, then a shade, a header, a footer and a status box, before
 * the content is set and the panel is stored.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;
import ui.ScreenCallback;

/** kind 0 defers opening the poster gallery until authentication; kind 1 builds and shows it. */
public final class GalleryScreenTask extends p4.g_2 implements o4.a_2 {
    /**
     * The order of the arguments alone picks the kind: activity, state, callback gives kind 1, the
     * builder.
     */
    public GalleryScreenTask(MainActivity mainActivity, i0.t_2 wallState, o4.a_2 function0) {
        super(0);
        this.kind = 1;
        this.activity = mainActivity;
        this.state = wallState;
        this.callback = function0;
    }

    /**
     * Activity, callback, state gives kind 0, which defers to authentication.
     */
    public GalleryScreenTask(MainActivity mainActivity, o4.a_2 function0, i0.t_2 wallState) {
        super(0);
        this.kind = 0;
        this.activity = mainActivity;
        this.callback = function0;
        this.state = wallState;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                int i = MainActivity.companionValue;
                MainActivity mainActivity = this.activity;
                // While finishing for an update nothing happens, and no callback is stored.
                if (!mainActivity.isFinishingForUpdate) {
                    final o4.a_2 function0 = this.callback;
                    final i0.t_2 wallState = this.state;
                    mainActivity.runWithAuth(new GalleryScreenTask(mainActivity, wallState, function0));
                }
                return;
            }
            default: {
                final MainActivity mainActivity2 = this.activity;
                ApiClient apiClient = mainActivity2.api;
                // Without an api client the build stops here, before any screen is torn down.
                if (apiClient == null) {
                    e4.c_2.W("api");
                    throw null;
                }
                String serverUrl = apiClient.getServerUrl();
                String authToken = MainActivity.getAuthToken(mainActivity2);
                c4.e_2 lazy = mainActivity2.prefsLazy2;
                // Both values may be null when the keys are absent. They are part of the scope, so
                // switching profile gives a different scope.
                String string = ((SharedPreferences) lazy.a()).getString("auth_profile_id", null);
                String string2 = ((SharedPreferences) lazy.a()).getString("auth_profile_ceiling", null);
                final PosterGalleryScope posterGalleryScope = new PosterGalleryScope(serverUrl, authToken, string, string2);
                i0.t_2 wallState2 = this.state;
                // The old state is kept only if it is non-null and its a_3 scope passes e4.c_2.b
                // against the new scope. For example, a changed token yields a different scope, so
                // a fresh i0.t_2 is seeded with the new scope.
                final i0.t_2 wallState3 = (wallState2 == null || !e4.c_2.b((PosterGalleryScope) wallState2.a_3, posterGalleryScope)) ? null : wallState2;
                i0.t_2 wallState4 = wallState3 == null ? new i0.t_2(posterGalleryScope) : wallState3;
                final MainActivity mainActivity3 = this.activity;
                // Earlier screens are released before the screen tag changes and before the new
                // content replaces them.
                mainActivity3.releaseScreens();
                mainActivity3.setScreen("poster-gallery", "poster-gallery");
                mainActivity3.pendingDialog = null;
                o4.a_2 callback = this.callback;
                // The callback is kept on the activity as well as passed to the panel.
                mainActivity3.pendingCallback = callback;
                LifecycleCoroutineScopeImpl lifecycleScope = com.bumptech.glide.c_2.J(mainActivity3);
                ApiClient apiClient2 = mainActivity3.api;
                if (apiClient2 == null) {
                    e4.c_2.W("api");
                    throw null;
                }
                final i0.t_2 wallState5 = wallState4;
                // This adapter forwards to the same callback, so the panel and the listener share
                // one exit path.
                final o4.Function0 function04 = new o4.Function0() { public Object invoke() { return GalleryScreenTask.this.callback.c(); } };
                androidx.lifecycle.u0_2 listener = new androidx.lifecycle.u0_2(mainActivity3, function04, wallState5, 2);
                PosterGalleryPanel posterGalleryPanel = new PosterGalleryPanel(mainActivity3, lifecycleScope, apiClient2, wallState4, function04, listener);

                Activity panelActivity = posterGalleryPanel.activity;
                FrameLayout root = new FrameLayout(panelActivity);
                root.setTag("poster-gallery");
                // 1 is View.LAYOUT_DIRECTION_RTL, so rows inside lay out right to left unless
                // overridden.
                root.setLayoutDirection(1);
                root.setBackgroundColor(-15725300);
                androidx.activity.w_2 onPosterClick = new androidx.activity.w_2(15, posterGalleryPanel);
                ScreenCallback onWallEvent = new ScreenCallback(24, posterGalleryPanel);
                i0.t_2 panelState = posterGalleryPanel.state;
                // The wall matches the parent on both axes and is added first, so every later
                // child draws above it.
                root.addView(posterGalleryPanel.wall = new PosterWallView(panelActivity, panelState, onPosterClick, onWallEvent),
                        new FrameLayout.LayoutParams(-1, -1));

                // Dark fade over the top and bottom edges of the wall.
                View shade = new View(panelActivity);
                // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which keeps this purely visual overlay out
                // of accessibility.
                shade.setImportantForAccessibility(2);
                GradientDrawable shadeDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] {-15725300, 1051916, 1051916, -15725300});
                shadeDrawable.setCornerRadius(0.0F);
                shade.setBackground(shadeDrawable);
                // Added after the wall and before the header and footer, so it sits between them.
                root.addView(shade, new FrameLayout.LayoutParams(-1, -1));

                ViewFactory views = posterGalleryPanel.ui;
                LinearLayout header = views.row();
                header.setPadding(views.dp(16), views.dp(12), views.dp(16), 0);
                ViewGroup titles = views.column();
                titles.addView(PosterGalleryPanel.label(posterGalleryPanel,
                        "\u0628\u062c\u0627\u06cc \u0686\u06cc \u0628\u0628\u06cc\u0646\u0645\u060c", 12.0F,
                        -2568249));
                TextView title = views.text("\u06a9\u062f\u0648\u0645\u0648 \u0628\u0628\u06cc\u0646\u0645\u061f", 25.0F,
                        -19620, true);
                title.setTextColor(-19620);
                titles.addView(title);
                // A width of 0 with weight 1 gives the titles all row width left after the 44dp
                // back button.
                LinearLayout.LayoutParams titlesParams = views.params(0, -2, 0);
                titlesParams.weight = 1.0F;
                header.addView(titles, titlesParams);
                header.addView(posterGalleryPanel.button("\u2190", "\u0628\u0627\u0632\u06af\u0634\u062a", "poster-gallery-back", true,
                        posterGalleryPanel.onBack), views.params(44, 44, 0));
                // Gravity 48 is TOP: the header is pinned to the top at its own height.
                root.addView(header, new FrameLayout.LayoutParams(-1, -2, 48));

                LinearLayout footer = views.column();
                footer.setPadding(views.dp(16), 0, views.dp(16), views.dp(10));
                LinearLayout focusBar = views.row();
                // Gravity 80 is BOTTOM, aligning the focused text and the zoom bar along their
                // lower edge.
                focusBar.setGravity(80);
                TextView nameView = views.text("", 18.0F, -1, true);
                nameView.setTextColor(-1);
                nameView.setMaxLines(2);
                nameView.setEllipsize(TextUtils.TruncateAt.END);
                posterGalleryPanel.name = nameView;
                posterGalleryPanel.meta = PosterGalleryPanel.label(posterGalleryPanel, "", 10.0F, -19620);
                LinearLayout focused = views.column();
                focused.setTag("poster-gallery-focused");
                focused.setMinimumHeight(views.dp(44));
                // Gravity 16 centres the name and meta vertically within the 44dp minimum height.
                focused.setGravity(16);
                focused.setClickable(true);
                focused.setFocusable(true);
                // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so the clickable block is exposed as one
                // focusable item.
                focused.setImportantForAccessibility(1);
                TextView name = posterGalleryPanel.name;
                if (name == null) {
                    e4.c_2.W("name");
                    throw null;
                }
                focused.addView(name);
                TextView meta = posterGalleryPanel.meta;
                if (meta == null) {
                    e4.c_2.W("meta");
                    throw null;
                }
                focused.addView(meta);
                focused.setOnClickListener(new j2.i_2(15, posterGalleryPanel));
                posterGalleryPanel.identity = focused;
                LinearLayout.LayoutParams focusedParams = views.params(0, -2, 0);
                focusedParams.weight = 1.0F;
                focusedParams.setMarginEnd(views.dp(10));
                focusBar.addView(focused, focusedParams);

                LinearLayout zoomBar = views.row();
                // 0 is LAYOUT_DIRECTION_LTR, which overrides the right-to-left root so minus,
                // reset and plus run left to right.
                zoomBar.setLayoutDirection(0);
                zoomBar.setBackground(Backgrounds.rounded(-401601268, 1358954495, 11, views));
                // WallZoomTask codes 0, 1 and 2 go with the zoom-out, zoom-reset and zoom-in tags.
                // Code 3 goes with retry.
                posterGalleryPanel.minus = posterGalleryPanel.button("\u2212", "\u06a9\u0648\u0686\u06a9\u200c\u0646\u0645\u0627\u06cc\u06cc",
                        "poster-gallery-zoom-out", false, new WallZoomTask(posterGalleryPanel, 0));
                posterGalleryPanel.zoom = posterGalleryPanel.button("",
                        "\u0628\u0627\u0632\u0646\u0634\u0627\u0646\u06cc \u0628\u0632\u0631\u06af\u200c\u0646\u0645\u0627\u06cc\u06cc",
                        "poster-gallery-zoom-reset", false, new WallZoomTask(posterGalleryPanel, 1));
                posterGalleryPanel.plus = posterGalleryPanel.button("+", "\u0628\u0632\u0631\u06af\u200c\u0646\u0645\u0627\u06cc\u06cc",
                        "poster-gallery-zoom-in", false, new WallZoomTask(posterGalleryPanel, 2));
                // Each button is read back from the panel field just assigned and checked before
                // it is added.
                Button minus = posterGalleryPanel.minus;
                if (minus == null) {
                    e4.c_2.W("minus");
                    throw null;
                }
                zoomBar.addView(minus, views.params(44, 44, 0));
                Button zoom = posterGalleryPanel.zoom;
                if (zoom == null) {
                    e4.c_2.W("zoom");
                    throw null;
                }
                zoomBar.addView(zoom, views.params(48, 44, 0));
                Button plus = posterGalleryPanel.plus;
                if (plus == null) {
                    e4.c_2.W("plus");
                    throw null;
                }
                // The reset button is 48dp wide, while the minus and plus buttons are 44dp.
                zoomBar.addView(plus, views.params(44, 44, 0));
                posterGalleryPanel.zoomControls = zoomBar;
                focusBar.addView(zoomBar);
                footer.addView(focusBar, views.params(-1, -2, 0));

                TextView hint = PosterGalleryPanel.label(posterGalleryPanel,
                        "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u0654 \u062d\u0631\u06a9\u062a\u060c \u06a9\u0646\u0627\u0631 \u0635\u0641\u062d\u0647 \u0646\u06af\u0647 \u062f\u0627\u0631. \u0628\u0627 \u062f\u0648 \u0627\u0646\u06af\u0634\u062a \u0632\u0648\u0645 \u06a9\u0646.",
                        11.0F, -2568249);
                LinearLayout.LayoutParams hintParams = views.params(-1, -2, 0);
                hintParams.topMargin = views.dp(9);
                footer.addView(hint, hintParams);
                footer.addView(posterGalleryPanel.retryButton = posterGalleryPanel.button("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0631\u0627\u06cc \u067e\u0648\u0633\u062a\u0631\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631",
                        "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", "poster-gallery-retry",
                        true, new WallZoomTask(posterGalleryPanel, 3)), views.params(-2, 44, 0));
                // Gravity 80 anchors the footer to the bottom of the root.
                root.addView(footer, new FrameLayout.LayoutParams(-1, -2, 80));

                LinearLayout status = views.column();
                // Gravity 17 is CENTER for the status contents.
                status.setGravity(17);
                status.setPadding(views.dp(24), views.dp(18), views.dp(24), views.dp(18));
                posterGalleryPanel.status = status;
                // Added last and centred, so the status box draws above every other layer.
                root.addView(status, new FrameLayout.LayoutParams(-2, -2, 17));
                // Runs only after every panel view field has been assigned, so the refresh can
                // reach all of them before the content is shown.
                posterGalleryPanel.refreshState();
                // Content is set on the panel's activity, which is the same MainActivity passed in
                // above.
                panelActivity.setContentView(root);
                // The panel is recorded on the activity only after its whole view tree exists.
                mainActivity3.posterGallery = posterGalleryPanel;
                return;
            }
        }
    }

    /**
     * Runs the chosen kind and returns Unit.
     */
    @Override public Object c() {
        run();
        return kotlin.Unit.INSTANCE;
    }

    public final int kind;
    public final MainActivity activity;
    public final i0.t_2 state;
    public final o4.a_2 callback;

}

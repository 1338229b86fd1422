/*
 * Packs several zero-argument actions into one Invokable, chosen by the selector y given at
 * construction together with the receiver. The constructor hands FunctionRef the receiver plus an
 * owner class, name and signature looked up from the same selector. invoke() sends 0 to 4, 10, 11
 * and every unlisted value to k(), which performs a void action, and then returns
 * NoResult.INSTANCE. Selectors 6 to 9 and 12 to 14 go to i() and return MainActivity.contentToken
 * for the receiver, and selector 5 builds and returns a home footer layout. The receiver must have
 * the type that the chosen branch casts to, or a ClassCastException follows.
 */
package androidx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ContentLoader;
import app.ui.SearchResultsScreen;
import app.ui.HomeFeed;
import app.ui.PosterGalleryPanel;
import app.ui.PosterWallView;
import app.ui.ViewFactory;
import app.ui.GalleryPoster;
import i0.t_2;

import com.bridador.mobile.MainActivity;

import java.util.ArrayList;

import checks.Checks;
import functions.Invokable;
import lang.NoResult;
import references.FunctionRef;

/**
 * Bound function reference shared by several targets; {@link #y} selects the target.
 */
public final class w_2 extends FunctionRef implements Invokable {
    /**
     * Selector fixed at construction; every switch in this class reads it, so the receiver passed
     * with it has to match that branch's cast.
     */
    public final int y;

    /**
     * Owner class, name and signature all come from the static helpers below using i, so the
     * reference metadata stays paired with the selector stored in y.
     */
    public w_2(int i, Object obj) {
        super(0, obj, ownerOf(i), nameOf(i), signatureOf(i));
        this.y = i;
    }

    /**
     * Selector 0 and any value without a case share the default with 1, giving
     * OnBackPressedDispatcher as owner; 6 to 14 all map to MainActivity.
     */
    private static Class<?> ownerOf(int i) {
        switch (i) {
            case 1:
                return OnBackPressedDispatcher.class;
            case 2:
                return SearchResultsScreen.class;
            case 3:
                return SearchResultsScreen.class;
            case 4:
                return HomeFeed.class;
            case 5:
                return HomeFeed.class;
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
                return MainActivity.class;
            case 10:
                return MainActivity.class;
            case 11:
                return MainActivity.class;
            case 15:
                return PosterGalleryPanel.class;
            default:
                return OnBackPressedDispatcher.class;
        }
    }

    /**
     * Selectors with the same target share a name: 2 and 3 both give resetFilters, seven selectors
     * give contentToken, and the default covers 0 and 1.
     */
    private static String nameOf(int i) {
        switch (i) {
            case 2:
            case 3:
                return "resetFilters";
            case 4:
                return "refreshContinue";
            case 5:
                return "discovery";
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
                return "contentToken";
            case 10:
                return "showHistory";
            case 11:
                return "showDownloads";
            case 15:
                return "updateChrome";
            default:
                return "updateEnabledCallbacks";
        }
    }

    /**
     * Each string pairs with the name from nameOf for the same selector, in JVM descriptor form:
     * ()V for the void targets, a LinearLayout return for discovery, and a String return for
     * contentToken, matching what i() returns.
     */
    private static String signatureOf(int i) {
        switch (i) {
            case 2:
            case 3:
                return "resetFilters()V";
            case 4:
                return "refreshContinue()V";
            case 5:
                return "discovery()Landroid/widget/LinearLayout;";
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
                return "contentToken()Ljava/lang/String;";
            case 10:
                return "showHistory()V";
            case 11:
                return "showDownloads()V";
            case 15:
                return "updateChrome()V";
            default:
                return "updateEnabledCallbacks()V";
        }
    }

    /**
     * Returns NoResult.INSTANCE after each void action, a String for the contentToken selectors
     * and the built LinearLayout for selector 5, so the result's type depends on y.
     */
    @Override
    public final Object invoke() {
        kotlin.Unit unit = NoResult.INSTANCE;
        switch (this.y) {
            case 0:
                k();
                return unit;
            case 1:
                k();
                return unit;
            case 2:
                k();
                return unit;
            case 3:
                k();
                return unit;
            case 4:
                k();
                return unit;
            case 5: {
                // Builds the "discover more" footer of the home screen
                HomeFeed _this = (HomeFeed) this.receiver;
                // The outer column gets side padding from gutter() and top padding from 28, both
                // passed through dp(). The card inside it gets its own gradient background and
                // padding.
                ViewFactory viewFactory = _this.viewFactory;
                LinearLayout layout = viewFactory.newColumn();
                layout.setPadding(viewFactory.dp(viewFactory.gutter()), viewFactory.dp(28), viewFactory.dp(viewFactory.gutter()), 0);
                LinearLayout card = viewFactory.newColumn();
                card.setBackground(viewFactory.gradient(-13426402, -15395810, 16));
                card.setPadding(viewFactory.dp(24), viewFactory.dp(22), viewFactory.dp(24), viewFactory.dp(22));
                // Card contents stack in this order: a heading text with the bold flag true, a
                // muted line with an 8 dp top margin, then two full-width buttons.
                card.addView(ViewFactory.text$default(_this.viewFactory,
                        "\u0628\u06cc\u0634\u062a\u0631 \u0628\u0631\u0627\u06cc \u062a\u0645\u0627\u0634\u0627",
                        23.0f, 0, true, 4));
                ViewFactory factory = _this.viewFactory;
                TextView textView = ViewFactory.text$default(factory,
                        "\u0641\u0647\u0631\u0633\u062a \u06a9\u0627\u0645\u0644 \u0641\u06cc\u0644\u0645\u200c\u0647\u0627 \u0648 \u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627 \u0631\u0627 \u0648\u0631\u0642 \u0628\u0632\u0646\u06cc\u062f",
                        13.0f, factory.mutedColor, false, 8);
                LinearLayout.LayoutParams params = factory.linearParams(-1, -2, 0);
                params.topMargin = viewFactory.dp(8);
                card.addView(textView, params);
                // Both buttons carry a ContentLoader on this HomeFeed, the first with selector 4
                // and the second with 5. Each is laid out with height argument 48 and a top margin
                // of 12 or 8 through dp().
                Button movies = viewFactory.button("\u0647\u0645\u0647 \u0641\u06cc\u0644\u0645\u200c\u0647\u0627", "grid", true,
                        new ContentLoader(_this, 4));
                LinearLayout.LayoutParams params2 = factory.linearParams(-1, 48, 0);
                params2.topMargin = viewFactory.dp(12);
                card.addView(movies, params2);
                Button series = ViewFactory.button$default(_this.viewFactory,
                        "\u0647\u0645\u0647 \u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627", "grid", false,
                        new ContentLoader(_this, 5), 4);
                LinearLayout.LayoutParams params3 = factory.linearParams(-1, 48, 0);
                params3.topMargin = viewFactory.dp(8);
                card.addView(series, params3);
                layout.addView(card, factory.linearParams(-1, -2, 0));
                // A last muted text line is added to the outer column after the card, outside it,
                // with height argument 70.
                TextView brand = ViewFactory.text$default(factory,
                        "\u0646\u0645\u0627\u06cc\u0634  \u2022  \u062f\u0646\u06cc\u0627\u06cc\u06cc \u0628\u0631\u0627\u06cc \u062a\u0645\u0627\u0634\u0627",
                        12.0f, factory.mutedColor, false, 8);
                brand.setGravity(17);
                layout.addView(brand, factory.linearParams(-1, 70, 0));
                // The finished column is the value invoke() returns for this selector, instead of
                // NoResult.
                return layout;
            }
            case 6:
                return i();
            case 7:
                return i();
            case 8:
                return i();
            case 9:
                return i();
            case 10:
                k();
                return unit;
            case 11:
                k();
                return unit;
            case 12:
                return i();
            case 13:
                return i();
            case 14:
                return i();
            default:
                k();
                return unit;
        }
    }

    /**
     * Every branch, the default included, returns MainActivity.contentToken for the receiver, so a
     * receiver of another type fails with ClassCastException. invoke() only reaches it for 6 to 9
     * and 12 to 14.
     */
    public final String i() {
        int y = this.y;
        Object r = this.receiver;
        switch (y) {
            case 6:
                return MainActivity.contentToken((MainActivity) r);
            case 7:
                return MainActivity.contentToken((MainActivity) r);
            case 8:
                return MainActivity.contentToken((MainActivity) r);
            case 9:
                return MainActivity.contentToken((MainActivity) r);
            case 12:
                return MainActivity.contentToken((MainActivity) r);
            case 13:
                return MainActivity.contentToken((MainActivity) r);
            default:
                return MainActivity.contentToken((MainActivity) r);
        }
    }

    /**
     * This handles the void targets. Selectors 0 to 4, 10 and 11 have their own branch. Any other
     * value takes the default branch, which requires a PosterGalleryPanel receiver.
     */
    public final void k() {
        // Empty fallback text for the meta line in the default branch.
        String s = "";
        int y = this.y;
        Object r = this.receiver;
        switch (y) {
            // 0 and 1 both refresh the dispatcher's enabled state; OnBackPressedDispatcher.a(...)
            // installs selector 0 as a callback's hook.
            case 0:
                ((OnBackPressedDispatcher) r).updateEnabledCallbacks();
                return;
            case 1:
                ((OnBackPressedDispatcher) r).updateEnabledCallbacks();
                return;
            // 2 and 3 perform the same reset: the query view is emptied and a search restarts with
            // an empty query and the second argument all. An unset queryView throws through
            // throwUninitialized before anything changes.
            case 2: {
                SearchResultsScreen filterScreen = (SearchResultsScreen) r;
                TextView query = filterScreen.queryView;
                if (query == null) {
                    Checks.throwUninitialized("query");
                    throw null;
                }
                query.setText("");
                filterScreen.startSearch("", "all");
                return;
            }
            case 3: {
                SearchResultsScreen filterScreen = (SearchResultsScreen) r;
                TextView query = filterScreen.queryView;
                if (query == null) {
                    Checks.throwUninitialized("query");
                    throw null;
                }
                query.setText("");
                filterScreen.startSearch("", "all");
                return;
            }
            case 4:
                ((HomeFeed) r).refreshContinue();
                return;
            case 10:
                ((MainActivity) r).showHistory();
                return;
            case 11:
                ((MainActivity) r).showDownloads();
                return;
            default: {
                // Syncs the title, meta line and zoom controls with the focused wall item
                PosterGalleryPanel screen = (PosterGalleryPanel) r;
                // A destroyed panel is left untouched, so a call after that point changes nothing.
                if (!screen.destroyed) {
                    PosterWallView wall = screen.wall;
                    // Each required view is checked where it is used, and an unset one throws
                    // through throwUninitialized, leaving any earlier updates in this call already
                    // applied.
                    if (wall == null) {
                        Checks.throwUninitialized("wall");
                        throw null;
                    }
                    GalleryPoster focused = wall.getFocused();
                    // Texts and the description are rewritten only when the focused item is a
                    // different object. For example, two calls with the same focused poster update
                    // them once. Losing focus sets both texts to empty and the description to
                    // null.
                    if (screen.item != focused) {
                        screen.item = focused;
                        TextView name = screen.name;
                        if (name == null) {
                            Checks.throwUninitialized("name");
                            throw null;
                        }
                        String title = focused != null ? focused.title : null;
                        name.setText(title == null ? "" : title);
                        TextView meta = screen.meta;
                        if (meta == null) {
                            Checks.throwUninitialized("meta");
                            throw null;
                        }
                        String metaLine = focused != null ? screen.buildMetaLine(focused) : null;
                        meta.setText(metaLine != null ? metaLine : s);
                        View identity = screen.identity;
                        if (identity == null) {
                            Checks.throwUninitialized("identity");
                            throw null;
                        }
                        String description = null;
                        if (focused != null) {
                            String buildMetaLine = screen.buildMetaLine(focused);
                            // The description joins the title, the meta line and a fixed suffix
                            // with a separator string; buildMetaLine runs a second time here
                            // instead of reusing metaLine.
                            description = focused.title + "\u060c " + buildMetaLine
                                    + "\u060c \u062c\u0632\u0626\u06cc\u0627\u062a";
                        }
                        identity.setContentDescription(description);
                    }
                    View identity = screen.identity;
                    if (identity == null) {
                        Checks.throwUninitialized("identity");
                        throw null;
                    }
                    // This step and the ones below run on every call, even without a focus change.
                    // identity's visibility depends only on whether an item is focused, and the
                    // zoom controls copy it, so both change together.
                    identity.setVisibility(focused == null ? 4 : 0);
                    View zoomControls = screen.zoomControls;
                    if (zoomControls == null) {
                        Checks.throwUninitialized("zoomControls");
                        throw null;
                    }
                    View identity2 = screen.identity;
                    if (identity2 == null) {
                        Checks.throwUninitialized("identity");
                        throw null;
                    }
                    zoomControls.setVisibility(identity2.getVisibility());
                    t_2 state = screen.state;
                    // The zoom factor is multiplied by 100 before j0 and formatNumber; for
                    // example, a zoom of 1.25 gives 125 as the input.
                    Integer percent = com.bumptech.glide.d_2.j0(state.camera.zoom * 100);
                    String percentText = ViewFactory.formatNumber(percent);
                    TextView zoom = screen.zoom;
                    if (zoom == null) {
                        Checks.throwUninitialized("zoom");
                        throw null;
                    }
                    // Text and content description are set only when the shown text differs from
                    // the new value plus its suffix, so an unchanged zoom leaves both alone.
                    if (!Checks.areEqual(zoom.getText().toString(), percentText.concat("\u066a"))) {
                        TextView zoom2 = screen.zoom;
                        if (zoom2 == null) {
                            Checks.throwUninitialized("zoom");
                            throw null;
                        }
                        zoom2.setText(percentText.concat("\u066a"));
                        View zoom3 = screen.zoom;
                        if (zoom3 == null) {
                            Checks.throwUninitialized("zoom");
                            throw null;
                        }
                        zoom3.setContentDescription("\u0628\u0632\u0631\u06af\u200c\u0646\u0645\u0627\u06cc\u06cc "
                                + percentText
                                + " \u062f\u0631\u0635\u062f\u060c \u0628\u0627\u0632\u0646\u0634\u0627\u0646\u06cc");
                    }
                    View minus = screen.minus;
                    if (minus == null) {
                        Checks.throwUninitialized("minus");
                        throw null;
                    }
                    // Minus stays enabled only above 0.461 and plus only below 1.7789999. For
                    // example, zoom 0.46 disables minus, while zoom 1.0 enables both. A disabled
                    // button is drawn at alpha 0.4 and an enabled one at 1.0.
                    minus.setEnabled(state.camera.zoom > 0.461f);
                    View plus = screen.plus;
                    if (plus == null) {
                        Checks.throwUninitialized("plus");
                        throw null;
                    }
                    plus.setEnabled(state.camera.zoom < 1.7789999f);
                    View minus2 = screen.minus;
                    if (minus2 == null) {
                        Checks.throwUninitialized("minus");
                        throw null;
                    }
                    minus2.setAlpha(minus2.isEnabled() ? 1.0f : 0.4f);
                    View plus2 = screen.plus;
                    if (plus2 == null) {
                        Checks.throwUninitialized("plus");
                        throw null;
                    }
                    plus2.setAlpha(plus2.isEnabled() ? 1.0f : 0.4f);
                    PosterWallView wall2 = screen.wall;
                    if (wall2 == null) {
                        Checks.throwUninitialized("wall");
                        throw null;
                    }
                    // More posters are requested when the wall reports it needs more or when the
                    // item list is empty, as before any items are present.
                    if (wall2.getNeedsMore() || ((ArrayList) state.items).isEmpty()) {
                        screen.loadPosters();
                    }
                }
                return;
            }
        }
    }
}

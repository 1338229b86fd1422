/*
 * Builds a compact mobile navigation drawer as one vertical LinearLayout, maps drawer shortcut
 * keys to catalog destinations, and, through a second constructor, keeps a lazily filled cache of
 * media-source factories in the same untyped fields. The Activity constructor creates the theme
 * and view factory, resolves the active DrawerKind, then appends every section to root. Each add*
 * helper appends to root, so the order of calls is the order on screen. Taps go to DrawerAction,
 * DrawerKeyAction or DrawerItemAction objects that hold this builder. The add* helpers and
 * updateKindSelection cast fields to view types, so they need an instance made by the Activity
 * constructor; getMediaSourceFactory reads the fields as a map, a set and a provider instead.
 */
package android.support.v4.media;

import accounts.AccountIdentities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.hls.HlsMediaSource;

import c4.f_2;

import com.bumptech.glide.Glide;
import com.bridador.mobile.R;

import d1.r_2;

import d4.m_2;

import h0.g_2;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l0.p_2;

import app.lists.ApiUtils;

import q3.n_2;

import app.ui.ThemeViews;

import t.c0_2;

import app.ui.AccountIdentity;
import app.ui.ArchiveTile;
import ui.AuthStore;
import app.ui.CatalogFilters;
import ui.CornerOutlineProvider;
import ui.DrawerAction;
import app.ui.DrawerDestination;
import ui.DrawerItemAction;
import ui.DrawerKeyAction;
import ui.DrawerKind;
import app.ui.FeatureCarouselView;
import ui.Navigator;
import ui.ServerConfig;
import app.ui.TvAccount;
import app.ui.ViewFactory;

import w0.k_2;
import w0.x_2;

import y4.e_2;

public class MobileDrawerBuilder {
    /**
     * Holds the Activity that every child view is created with, or the r_2 given to the second
     * constructor.
     */
    public Object host;
    /**
     * Holds the Navigator, cast to o4.l_2 when it is handed to the carousel and in openShortcut;
     * after the second constructor it is the HashMap from content type to cached factory.
     */
    public Object navigator;
    /**
     * Holds the ThemeViews used for colours, backgrounds and action binding; after the second
     * constructor it is the HashSet of content types whose factory was created.
     */
    public Object theme;
    public Object views;
    /**
     * The drawer's vertical container, which every section is appended to; getMediaSourceFactory
     * casts this same field to g_2 and uses it as the factory provider.
     */
    public Object root;
    /**
     * The DrawerKind currently shown as selected; updateKindSelection compares each selector
     * option against it by identity.
     */
    public Object kind;
    /**
     * LinkedHashMap from each DrawerKind to its selector TextView, so updateKindSelection visits
     * the options in DrawerKind.values() order.
     */
    public Object kindViews;
    public Object feed;

    /**
     * The Activity, scope and active arguments are checked through e4.c_2.i under the names shown,
     * before any view is built.
     */
    public MobileDrawerBuilder(Activity activity, e_2 scope, String active, Navigator navigator, o4.l_2 onCommand) {
        DrawerKind drawerKind;
        e4.c_2.i(activity, "activity");
        e4.c_2.i(scope, "scope");
        e4.c_2.i(active, "active");
        this.host = activity;
        this.navigator = navigator;
        ThemeViews themeViews = new ThemeViews(activity);
        this.theme = themeViews;
        ViewFactory uiFactory = (ViewFactory) themeViews.views;
        this.views = uiFactory;
        LinearLayout root = uiFactory.vertical();
        root.setTag("mobile-drawer-compact-sections");
        this.root = root;
        // Linear search for the kind whose id equals active; if nothing matches, the loop ends
        // with null and the kind falls back to All.
        DrawerKind[] drawerKindArr2 = DrawerKind.values();
        int length = drawerKindArr2.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                drawerKind = null;
                break;
            } else {
                DrawerKind drawerKind2 = drawerKindArr2[i];
                if (e4.c_2.b(drawerKind2.id, active)) {
                    drawerKind = drawerKind2;
                    break;
                }
                i++;
            }
        }
        this.kind = drawerKind == null ? DrawerKind.All : drawerKind;
        this.kindViews = new LinkedHashMap<>();
        // The carousel is created here but added to root only later, after the picks header, so
        // its place in the drawer is set by that later addView.
        this.feed = new FeatureCarouselView(activity, scope, (o4.l_2) this.navigator, onCommand);
        ViewFactory ui = uiFactory;
        ThemeViews th = themeViews;
        AuthStore auth = new AuthStore(activity);
        // Identity is resolved only when an account exists; AccountIdentities.resolve combines the
        // account's username and avatar with those kept by AuthStore.
        TvAccount account = auth.getAccount();
        boolean loggedIn = account != null;
        AccountIdentity accountIdentity = null;
        if (account != null) {
            String result = auth.getUsername();
            String result2 = auth.getAvatar();
            accountIdentity = AccountIdentities.resolve(account.username, account.avatar, result, result2);
        }
        LinearLayout accountRow = ui.horizontal();
        FrameLayout avatar = new FrameLayout(activity);
        avatar.setTag("mobile-drawer-account-avatar");
        // The default account icon is always added, so the 34-unit avatar still shows a glyph when
        // there is no photo or the photo fails to load.
        avatar.setBackground(th.outlined(th.surface, 20, th.outline));
        avatar.setClipToOutline(true);
        avatar.setImportantForAccessibility(2);
        ImageView icon = new ImageView(activity);
        icon.setImageDrawable(ui.icon(th.textSecondary, 19, "account"));
        avatar.addView(icon, new FrameLayout.LayoutParams(ui.dp(19), ui.dp(19), 17));
        String str = accountIdentity != null ? accountIdentity.image : null;
        // A profile photo is layered over the default icon only when the identity has an image
        // string and v4.l_2.o0 returns false for it.
        if (str != null && !v4.l_2.o0(str)) {
            ImageView profileImage = new ImageView(activity);
            profileImage.setTag("mobile-drawer-profile-photo");
            profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            profileImage.setImportantForAccessibility(2);
            profileImage.setOutlineProvider(new CornerOutlineProvider(1));
            profileImage.setClipToOutline(true);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            // The 1dp inset keeps the outlined avatar border visible around the clipped photo.
            layoutParams.setMargins(ui.dp(1), ui.dp(1), ui.dp(1), ui.dp(1));
            avatar.addView(profileImage, layoutParams);
            ApiUtils apiUtils = ApiUtils.BUILDER;
            e4.c_2.f(accountIdentity);
            String serverUrl = new ServerConfig(activity).getServerUrl();
            // The image path is passed together with the configured server URL, so relative image
            // paths can be resolved against that server.
            apiUtils.loadInto(profileImage, accountIdentity.image, serverUrl, "");
        }
        LinearLayout.LayoutParams avatarParams = ui.params(34, 34, 0);
        avatarParams.setMarginEnd(ui.dp(10));
        accountRow.addView(avatar, avatarParams);
        LinearLayout identity = ui.vertical();
        String str2 = accountIdentity != null ? accountIdentity.name : null;
        // With no account, or no resolved name, the title falls back to a fixed label.
        if (str2 == null) {
            str2 = "\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc";
        }
        TextView titleView = ThemeViews.text(th, str2, 12.0f, 0, false, 12);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        identity.addView(titleView, ui.params(-1, 22, 0));
        TextView textView = ThemeViews.text(th, "\u062f\u0646\u06cc\u0627\u06cc \u062a\u0645\u0627\u0634\u0627\u06cc \u062a\u0648",
                11.0f, th.textSecondary, false, 8);
        identity.addView(textView, ui.params(-1, 19, 0));
        LinearLayout.LayoutParams titleParams = ui.params(0, -2, 0);
        titleParams.weight = 1.0f;
        accountRow.addView(identity, titleParams);
        // loggedIn picks both the visible action label and the row's accessibility description
        // below, so the two always agree.
        TextView action = ThemeViews.text(th,
                loggedIn ? "\u0645\u062f\u06cc\u0631\u06cc\u062a \u062d\u0633\u0627\u0628"
                : "\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645", 11.0f, th.accent, false, 8);
        action.setMaxLines(1);
        action.setCompoundDrawablePadding(ui.dp(3));
        action.setCompoundDrawablesRelative(null, null, ui.icon(th.accent, 12, "back"), null);
        LinearLayout.LayoutParams actionParams = ui.params(-2, 44, 0);
        actionParams.setMarginStart(ui.dp(6));
        accountRow.addView(action, actionParams);
        th.bindAction(accountRow,
                loggedIn
                ? "\u0645\u062f\u06cc\u0631\u06cc\u062a \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc"
                : "\u0648\u0631\u0648\u062f \u06cc\u0627 \u062b\u0628\u062a\u200c\u0646\u0627\u0645", "account",
                new DrawerAction(this, 0));
        // The account row is the first child of root and is bound as one action with the "account"
        // key, so the avatar, the text and the arrow share one tap target.
        root.addView(accountRow, ui.params(-1, 60, 0));
        LinearLayout personal = ui.vertical();
        personal.setTag("mobile-drawer-personal-shortcuts");
        ViewGroup shortcutRow = ui.horizontal();
        // Each entry carries a label, a route key and an icon name, read below from q, r and s in
        // that order.
        List J = g4.f_2.J(new f_2[]{new f_2("\u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647\u200c\u0647\u0627",
                "saved", "bookmark"),
                new f_2("\u062a\u0645\u0627\u0634\u0627\u0634\u062f\u0647\u200c\u0647\u0627", "history", "history"),
                new f_2("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a", "settings", "sliders")});
        int i2 = 0;
        for (Object item : J) {
            int i3 = i2 + 1;
            // The counter can only go negative after passing Integer.MAX_VALUE, which a three-item
            // list never reaches; that branch calls c0 and then throws.
            if (i2 < 0) {
                g4.f_2.c0();
                throw null;
            }
            f_2 reactionEntry = (f_2) item;
            String title = (String) reactionEntry.q;
            String routeKey = (String) reactionEntry.r;
            String icon2 = (String) reactionEntry.s;
            LinearLayout shortcut = ui.vertical();
            shortcut.setGravity(17);
            shortcut.setPadding(ui.dp(4), ui.dp(7), ui.dp(4), ui.dp(7));
            boolean z = th.light;
            // The light theme uses fixed fill and border colours; the dark theme fills with the
            // surface colour and uses a different fixed border.
            int i4 = z ? -1811 : th.surface;
            shortcut.setBackground(th.outlined(i4, 14, z ? -1452879 : -11978201));
            shortcut.setClipToOutline(true);
            FrameLayout shortcutIcon = new FrameLayout(activity);
            shortcutIcon.setBackground(ThemeViews.filled(th, th.accentSoft, 10, 4));
            shortcutIcon.setImportantForAccessibility(2);
            ImageView shortcutImage = new ImageView(activity);
            shortcutImage.setImageDrawable(ui.icon(th.accent, 20, icon2));
            shortcutIcon.addView(shortcutImage, new FrameLayout.LayoutParams(ui.dp(20), ui.dp(20), 17));
            shortcut.addView(shortcutIcon, ui.params(30, 30, 0));
            final int i6 = th.textPrimary;
            e4.c_2.i(title, "value");
            TextView titleView2 = ((ViewFactory) th.views).text(title, 12.0f, i6, true);
            titleView2.setTextColor(i6);
            titleView2.setTextDirection(4);
            titleView2.setGravity(21);
            titleView2.setMaxLines(1);
            titleView2.setEllipsize(TextUtils.TruncateAt.END);
            // This later gravity call replaces the 21 set a few lines up, so the label ends up
            // centred while its text direction stays forced to RTL.
            titleView2.setGravity(17);
            LinearLayout.LayoutParams textParams = ui.params(-1, 22, 0);
            textParams.topMargin = ui.dp(4);
            shortcut.addView(titleView2, textParams);
            // The tile is bound with its route key, for example "saved", and DrawerKeyAction
            // receives that same key with mode 2.
            th.bindAction(shortcut, title, routeKey, new DrawerKeyAction(this, routeKey, 2));
            LinearLayout.LayoutParams shortcutParams = ui.params(0, 72, 0);
            shortcutParams.weight = 1.0f;
            // The end margin is added only when the index is below g4.f_2.A of the list, which
            // spaces the tiles without a trailing gap after the last one.
            if (i2 < g4.f_2.A(J)) {
                shortcutParams.setMarginEnd(ui.dp(7));
            }
            shortcutRow.addView(shortcut, shortcutParams);
            i2 = i3;
        }
        personal.addView(shortcutRow, ui.params(-1, 72, 0));
        View downloads = ViewFactory.actionRow(ui,
                "\u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627 \u00b7 \u062a\u0645\u0627\u0634\u0627\u06cc \u0622\u0641\u0644\u0627\u06cc\u0646",
                "download", false, new DrawerAction(this, 2), 4);
        downloads.setTag("mobile-drawer-downloads");
        LinearLayout.LayoutParams downloadsParams = ui.params(-1, 46, 0);
        downloadsParams.topMargin = ui.dp(8);
        personal.addView(downloads, downloadsParams);
        LinearLayout.LayoutParams personalParams = ui.params(-1, -2, 0);
        personalParams.topMargin = ui.dp(5);
        personalParams.bottomMargin = ui.dp(5);
        root.addView(personal, personalParams);
        // Section order from here is: world heading, magazine entry, archive grid, user lists row,
        // categories entry, picks heading, carousel, kind heading, kind selector, then two filter
        // rows.
        addSectionHeader("\u062f\u0646\u06cc\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634", null);
        addFeatureEntry("\u0645\u062c\u0644\u0647 \u0646\u0645\u0627\u06cc\u0634",
                "\u062e\u0628\u0631\u0647\u0627\u060c \u0646\u0642\u062f\u0647\u0627 \u0648 \u0645\u0639\u0631\u0641\u06cc \u0622\u062b\u0627\u0631",
                "magazine", "magazine", "\u0645\u062c\u0644\u0647 \u0646\u0645\u0627\u06cc\u0634");
        LinearLayout archiveGrid = ui.vertical();
        archiveGrid.setTag("mobile-drawer-archive-grid");
        // Archive tiles are laid out two per row.
        Iterator it = m_2.j0(g4.f_2.J(new ArchiveTile[]{new ArchiveTile("\u0641\u06cc\u0644\u0645\u200c\u0647\u0627",
                "\u06cc\u06a9 \u062f\u0627\u0633\u062a\u0627\u0646 \u06a9\u0627\u0645\u0644", "movies",
                "movie-1258.jpg", null, 16),
                new ArchiveTile("\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627",
                "\u062f\u0627\u0633\u062a\u0627\u0646\u200c\u0647\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u200c\u062f\u0627\u0631",
                "series", "series-248.jpg", null, 16),
                new ArchiveTile("\u06a9\u0648\u062f\u06a9",
                "\u062a\u0645\u0627\u0634\u0627\u06cc \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc", "kids", null,
                "kids", 8),
                new ArchiveTile("\u06a9\u0627\u0644\u06a9\u0634\u0646\u200c\u0647\u0627",
                "\u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0647\u0627\u06cc \u06a9\u0646\u0627\u0631 \u0647\u0645",
                "collections", null, "layers", 8)}), 2).iterator();
        int i7 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i8 = i7 + 1;
            // Same overflow branch as in the shortcut loop; with two rows of tiles it is never
            // reached.
            if (i7 < 0) {
                g4.f_2.c0();
                throw null;
            }
            List row = (List) next;
            LinearLayout rowLayout = ui.horizontal();
            int columnIndex = 0;
            for (Object obj : row) {
                int i9 = columnIndex + 1;
                if (columnIndex < 0) {
                    g4.f_2.c0();
                    throw null;
                }
                ArchiveTile tile = (ArchiveTile) obj;
                FrameLayout surface = new FrameLayout(activity);
                surface.setBackground(ThemeViews.filled(th, th.surface, 0, 6));
                surface.setClipToOutline(true);
                // The whole tile surface is the tap target, with key "archive-" plus the tile key,
                // for example "archive-movies".
                th.bindAction(surface, tile.title, "archive-" + tile.key, new DrawerItemAction(this, 8, tile));
                String poster = tile.art;
                View decor2;
                FrameLayout.LayoutParams shade;
                // Tiles with art show a poster from the app's assets; the others show a faded icon
                // instead.
                if (poster != null) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(activity).load("file:///android_asset/splash-posters/" + poster).into(imageView);
                    imageView.setImportantForAccessibility(2);
                    surface.addView(imageView, new FrameLayout.LayoutParams(ui.dp(64), -1, 3));
                    decor2 = new View(activity);
                    // The 74dp gradient runs from transparent to the surface colour and is wider
                    // than the 64dp poster, so the poster's right edge fades into the tile
                    // background.
                    decor2.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, th.surface}));
                    shade = new FrameLayout.LayoutParams(ui.dp(74), -1, 3);
                } else {
                    ImageView imageView2 = new ImageView(activity);
                    decor2 = imageView2;
                    String str3 = tile.icon;
                    // A tile with no icon name falls back to the "grid" icon.
                    imageView2.setImageDrawable(ui.icon(th.accent, 28, str3 != null ? str3 : "grid"));
                    decor2.setAlpha(0.6f);
                    decor2.setImportantForAccessibility(2);
                    shade = new FrameLayout.LayoutParams(ui.dp(28), ui.dp(28), 19);
                    shade.leftMargin = ui.dp(10);
                }
                surface.addView(decor2, shade);
                LinearLayout labels = ui.vertical();
                labels.setGravity(16);
                TextView titleView3 = ThemeViews.text(th, tile.title, 13.0f, 0, true, 4);
                titleView3.setMaxLines(1);
                titleView3.setEllipsize(TextUtils.TruncateAt.END);
                labels.addView(titleView3, ui.params(-1, 25, 0));
                TextView subtitleView = ThemeViews.text(th, tile.subtitle, 11.0f, th.textSecondary, false, 8);
                subtitleView.setMaxLines(2);
                subtitleView.setEllipsize(TextUtils.TruncateAt.END);
                labels.addView(subtitleView, ui.params(-1, -2, 0));
                FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -1);
                labelParams.rightMargin = ui.dp(11);
                // The 35dp left margin keeps the labels to the right of the icon or the start of
                // the poster, while the right side keeps only 11dp.
                labelParams.leftMargin = ui.dp(35);
                labelParams.topMargin = ui.dp(6);
                labelParams.bottomMargin = ui.dp(6);
                surface.addView(labels, labelParams);
                LinearLayout.LayoutParams surfaceParams = ui.params(0, 78, 0);
                surfaceParams.weight = 1.0f;
                // Only the first column gets an end margin, giving an 8dp gap between the two
                // tiles of a row.
                if (columnIndex == 0) {
                    surfaceParams.setMarginEnd(ui.dp(8));
                }
                rowLayout.addView(surface, surfaceParams);
                columnIndex = i9;
            }
            LinearLayout.LayoutParams rowParams = ui.params(-1, 78, 0);
            // Rows after the first get an 8dp top margin, so the four tiles form two rows with one
            // gap between them.
            if (i7 > 0) {
                rowParams.topMargin = ui.dp(8);
            }
            archiveGrid.addView(rowLayout, rowParams);
            i7 = i8;
        }
        LinearLayout.LayoutParams archiveParams = ui.params(-1, -2, 0);
        archiveParams.topMargin = ui.dp(8);
        root.addView(archiveGrid, archiveParams);
        View userLists = ViewFactory.actionRow(ui,
                "\u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u00b7 \u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0645\u0627\u0634\u0627\u06af\u0631\u0647\u0627",
                "layers", false, new DrawerAction(this, 1), 4);
        userLists.setTag("mobile-drawer-user-lists");
        LinearLayout.LayoutParams userListsParams = ui.params(-1, 48, 0);
        userListsParams.topMargin = ui.dp(9);
        root.addView(userLists, userListsParams);
        addFeatureEntry("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627",
                "\u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644\u060c \u0628\u0631 \u0627\u0633\u0627\u0633 \u0698\u0627\u0646\u0631",
                "archive-categories", "categories",
                "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627\u061b \u06a9\u0634\u0641 \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0698\u0627\u0646\u0631");
        // This heading gets a "more" link bound to the "categories" key; the other headings pass
        // null and get none.
        addSectionHeader("\u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u0634", "categories");
        root.addView((FeatureCarouselView) this.feed, ui.params(-1, -2, 0));
        addSectionHeader("\u0628\u0627 \u062d\u0627\u0644\u200c\u0648\u0647\u0648\u0627\u06cc \u062e\u0648\u062f\u062a", null);
        LinearLayout kindSelector = ui.horizontal();
        kindSelector.setTag("mobile-drawer-kind-selector");
        kindSelector.setBackground(ThemeViews.filled(th, th.panel, 11, 4));
        kindSelector.setPadding(ui.dp(3), ui.dp(3), ui.dp(3), ui.dp(3));
        DrawerKind[] drawerKindArr3 = DrawerKind.values();
        int length2 = drawerKindArr3.length;
        int i10 = 0;
        // One option is built per DrawerKind and stored in kindViews before the selection styling
        // is applied.
        while (i10 < length2) {
            DrawerKind itemKind = drawerKindArr3[i10];
            TextView option = ThemeViews.text(th, itemKind.label, 12.0f, 0, false, 12);
            option.setGravity(17);
            option.setMaxLines(1);
            // The option is bound with key "kind-" plus the kind's slug and a DrawerItemAction
            // holding that kind.
            th.bindAction(option, "\u0646\u0645\u0627\u06cc\u0634 " + itemKind.label, "kind-" + itemKind.slug,
                    new DrawerItemAction(this, 9, itemKind));
            ((LinkedHashMap) this.kindViews).put(itemKind, option);
            LinearLayout.LayoutParams optionParams = ui.params(0, 44, 0);
            optionParams.weight = 1.0f;
            kindSelector.addView(option, optionParams);
            i10++;
        }
        root.addView(kindSelector, ui.params(-1, 50, 0));
        // Must run after every option is in kindViews, otherwise the current kind would show no
        // selected styling.
        updateKindSelection();
        // The first row passes false for outlined chips in accent colours; the second passes true
        // for filled chips in secondary text colours.
        addFilterRow(g4.f_2.J(new f_2[]{new f_2("\u062f\u0648\u0628\u0644\u0647 \u0641\u0627\u0631\u0633\u06cc", "dubbed", "audio"),
                new f_2("\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", "subtitles", "subtitle"),
                new f_2("\u0627\u0645\u062a\u06cc\u0627\u0632 \u06f8+", "rating", "star")}), false);
        addFilterRow(g4.f_2.J(new f_2[]{new f_2("\u067e\u0631 \u0647\u06cc\u062c\u0627\u0646", "thriller", "bolt"),
                new f_2("\u062d\u0627\u0644 \u062e\u0648\u0628", "feelgood", "smile"),
                new f_2("\u0645\u0639\u0645\u0627\u06cc\u06cc", "mystery", "fingerprint")}), true);
    }

    /**
     * Turns a shortcut key into a DrawerDestination for the builder's current kind and passes it
     * to the navigator's b callback. The six named keys match the filter chip keys built in the
     * constructor; any other key becomes the destination's first argument with no filters.
     */
    public static final void openShortcut(MobileDrawerBuilder builder, String shortcut) {
        o4.l_2 callback = (o4.l_2) builder.navigator;
        DrawerKind kind = (DrawerKind) builder.kind;
        e4.c_2.i(kind, "kind");
        e4.c_2.i(shortcut, "shortcut");
        DrawerDestination destination;
        switch (shortcut) {
            // Filter keys build CatalogFilters; for example "rating" sets a sort of "rating" and a
            // minimum of 8.0, while "dubbed" and "subtitles" each set one of the two boolean
            // flags.
            case "dubbed":
                destination = new DrawerDestination(kind.id, new CatalogFilters(null, null, null, true, false, 0.0, 1007), null, null, 0L, 28);
                break;
            case "rating":
                destination = new DrawerDestination(kind.id, new CatalogFilters(null, null, "rating", false, false, 8.0, 759), null, null, 0L, 28);
                break;
            case "feelgood":
                // Mood keys pass a fixed genre-like string instead of CatalogFilters.
                destination = new DrawerDestination(kind.id, null, "\u06a9\u0645\u062f\u06cc", null, 0L, 26);
                break;
            case "subtitles":
                destination = new DrawerDestination(kind.id, new CatalogFilters(null, null, null, false, true, 0.0, 991), null, null, 0L, 28);
                break;
            case "thriller":
                destination = new DrawerDestination(kind.id, null, "\u0647\u06cc\u062c\u0627\u0646 \u0627\u0646\u06af\u06cc\u0632", null, 0L, 26);
                break;
            case "mystery":
                destination = new DrawerDestination(kind.id, null, "\u0645\u0639\u0645\u0627\u06cc\u06cc", null, 0L, 26);
                break;
            default:
                destination = new DrawerDestination(shortcut, null, null, null, 0L, 30);
                break;
        }
        callback.b(destination);
    }

    /**
     * Appends one row of equal-width chips to root from label, key and icon entries; z selects the
     * filled, muted style instead of the outlined, accent style.
     */
    public final void addFilterRow(List list, boolean z) {
        ViewFactory ui = (ViewFactory) this.views;
        ThemeViews th = (ThemeViews) this.theme;
        LinearLayout row = ui.horizontal();
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                g4.f_2.c0();
                throw null;
            }
            f_2 reactionEntry = (f_2) obj;
            String str = (String) reactionEntry.q;
            String str2 = (String) reactionEntry.r;
            String str3 = (String) reactionEntry.s;
            LinearLayout chip = ui.horizontal();
            chip.setGravity(17);
            chip.setPadding(ui.dp(5), 0, ui.dp(5), 0);
            chip.setBackground(z ? ThemeViews.filled(th, th.surface, 10, 4) : th.outlined(th.surfaceVariant, 10, th.outline));
            ImageView iconView = new ImageView((Activity) this.host);
            iconView.setImageDrawable(ui.icon(z ? th.textSecondary : th.accent, 14, str3));
            iconView.setImportantForAccessibility(2);
            LinearLayout.LayoutParams iconParams = ui.params(14, 14, 0);
            iconParams.setMarginEnd(ui.dp(4));
            chip.addView(iconView, iconParams);
            TextView labelView = ThemeViews.text(th, str, 11.0f, z ? th.textSecondary : th.textPrimary, false, 8);
            labelView.setMaxLines(1);
            labelView.setEllipsize(TextUtils.TruncateAt.END);
            labelView.setGravity(17);
            LinearLayout.LayoutParams labelParams = ui.params(0, -1, 0);
            labelParams.weight = 1.0f;
            chip.addView(labelView, labelParams);
            // The chip is tappable with key "filter-" plus the entry key, and DrawerKeyAction gets
            // the raw key with mode 0.
            th.bindAction(chip, str, "filter-".concat(str2), new DrawerKeyAction(this, str2, 0));
            LinearLayout.LayoutParams chipParams = ui.params(0, 44, 0);
            chipParams.weight = 1.0f;
            // As in the shortcut row, the end margin depends on the index being below g4.f_2.A of
            // the list, which leaves no trailing gap.
            if (i < g4.f_2.A(list)) {
                chipParams.setMarginEnd(ui.dp(6));
            }
            row.addView(chip, chipParams);
            i = i2;
        }
        LinearLayout.LayoutParams rowParams = ui.params(-1, 44, 0);
        rowParams.topMargin = ui.dp(8);
        ((LinearLayout) this.root).addView(row, rowParams);
    }

    /**
     * Appends a heading row to root; when str2 is non-null it also adds a "more" link bound to key
     * "more-" plus str2, with DrawerKeyAction mode 1.
     */
    public final void addSectionHeader(String str, String str2) {
        ViewFactory ui = (ViewFactory) this.views;
        ThemeViews th = (ThemeViews) this.theme;
        LinearLayout header = ui.horizontal();
        // Only the heading whose text equals that fixed title gets the world-heading tag; every
        // other heading has its tag cleared to null.
        header.setTag(e4.c_2.b(str, "\u062f\u0646\u06cc\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634")
                ? "mobile-drawer-world-heading" : null);
        TextView titleView = ThemeViews.text(th, str, 12.0f, 0, true, 4);
        c0_2.f(titleView);
        LinearLayout.LayoutParams titleParams = ui.params(0, -1, 0);
        titleParams.weight = 1.0f;
        header.addView(titleView, titleParams);
        if (str2 != null) {
            LinearLayout more = ui.horizontal();
            more.setGravity(17);
            more.addView(ThemeViews.text(th, "\u0645\u0634\u0627\u0647\u062f\u0647 \u0647\u0645\u0647", 11.0f, th.accent, false, 8));
            ImageView imageView = new ImageView((Activity) this.host);
            imageView.setImageDrawable(ui.icon(th.accent, 13, "back"));
            LinearLayout.LayoutParams moreParams = ui.params(13, 13, 0);
            moreParams.setMarginStart(ui.dp(4));
            more.addView(imageView, moreParams);
            th.bindAction(more, "\u0645\u0634\u0627\u0647\u062f\u0647 \u0647\u0645\u0647 ".concat(str),
                    "more-".concat(str2), new DrawerKeyAction(this, str2, 1));
            header.addView(more, ui.params(86, 44, 0));
        }
        LinearLayout.LayoutParams params = ui.params(-1, 44, 0);
        params.topMargin = ui.dp(4);
        ((LinearLayout) this.root).addView(header, params);
    }

    /** Returns the cached media source factory for the given content type, loading it once; missing modules give null. */
    public final n_2 getMediaSourceFactory(int i) {
        // containsKey is used rather than a null check because failed lookups are stored as null;
        // for example, if the DASH class is missing, the first call for 0 caches null and later
        // calls return that null without loading again.
        if (((Map) this.navigator).containsKey(Integer.valueOf(i))) {
            return (n_2) ((Map) this.navigator).get(Integer.valueOf(i));
        }
        // root is read here as the factory provider, so it has to hold a g_2 when this method is
        // called.
        g_2 provider = (g_2) this.root;
        provider.getClass();
        n_2 statsState = null;
        try {
            switch (i) {
                case 0: {
                    // Loading by name lets an absent optional module show up as
                    // ClassNotFoundException, which is caught below; asSubclass throws
                    // ClassCastException if the class is not an x_2, and that is not caught.
                    Class loadClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource$Factory").asSubclass(x_2.class);
                    statsState = new k_2(loadClass, provider, 0);
                    break;
                }
                case 1: {
                    Class loadClass2 = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory").asSubclass(x_2.class);
                    statsState = new k_2(loadClass2, provider, 1);
                    break;
                }
                case 2: {
                    // HLS is referenced directly instead of by name, so this case does not depend
                    // on a class lookup at run time.
                    Class loadClass3 = HlsMediaSource.Factory.class.asSubclass(x_2.class);
                    statsState = new k_2(loadClass3, provider, 2);
                    break;
                }
                case 3: {
                    Class loadClass4 = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory").asSubclass(x_2.class);
                    statsState = new p_2(3, loadClass4);
                    break;
                }
                case 4: {
                    // Content type 4 gets a k_2 built with this builder instead of a loaded class;
                    // any type outside 0 to 4 leaves the result null.
                    statsState = new k_2(this, provider, 3);
                    break;
                }
            }
        } catch (ClassNotFoundException unused) {
        }
        ((Map) this.navigator).put(Integer.valueOf(i), statsState);
        // Only types that produced a factory are added to the set, so it lists the types that can
        // actually be played.
        if (statsState != null) {
            ((Set) this.theme).add(Integer.valueOf(i));
        }
        return statsState;
    }

    /**
     * Restyles every kind option against the current kind; call it again after kind changes so the
     * selection marker follows.
     */
    public final void updateKindSelection() {
        ViewFactory ui = (ViewFactory) this.views;
        for (Map.Entry<DrawerKind, TextView> entry : ((Map<DrawerKind, TextView>) this.kindViews).entrySet()) {
            DrawerKind drawerKind = entry.getKey();
            TextView textView = entry.getValue();
            boolean z = drawerKind == (DrawerKind) this.kind;
            textView.setSelected(z);
            ThemeViews th = (ThemeViews) this.theme;
            textView.setTextColor(z ? th.textPrimary : th.textSecondary);
            textView.setBackground(z ? ThemeViews.filled(th, th.surface, 8, 4) : null);
            Drawable c = z ? ThemeViews.filled(th, th.accent, 4, 4) : null;
            if (c != null) {
                // setCompoundDrawablesRelative uses the drawable's existing bounds, so the 4dp dot
                // has to be sized here or it would draw with empty bounds.
                c.setBounds(0, 0, ui.dp(4), ui.dp(4));
            }
            textView.setCompoundDrawablePadding(ui.dp(5));
            textView.setCompoundDrawablesRelative(c, null, null, null);
            // The selected option gets a fixed state description and the rest get an empty string,
            // passed to t.l_2 keyed by R.id.tag_state_description.
            String str = z ? "\u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0634\u062f\u0647" : "";
            Field field = c0_2.a;
            new t.l_2(R.id.tag_state_description, 64, 30, 2).c(textView, str);
        }
    }

    /**
     * Appends a tappable card to root: str and str2 are the title and subtitle, str3 the action
     * key, str4 the icon name that is also passed to DrawerKeyAction with mode 3, and str5 the
     * accessibility label.
     */
    public final void addFeatureEntry(String str, String str2, String str3, String str4, String str5) {
        ViewFactory ui = (ViewFactory) this.views;
        ThemeViews th = (ThemeViews) this.theme;
        LinearLayout entry = ui.horizontal();
        entry.setPadding(ui.dp(14), ui.dp(8), ui.dp(14), ui.dp(8));
        // The card fades from the soft accent colour on the right to the surface colour on the
        // left, with the same light and dark border colours as the shortcut tiles.
        GradientDrawable surface = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{th.accentSoft, th.surface});
        surface.setCornerRadius(ui.dp(14));
        surface.setStroke(ui.dp(1), th.light ? -1452879 : -11978201);
        entry.setBackground(surface);
        entry.setClipToOutline(true);
        FrameLayout iconSurface = new FrameLayout((Activity) this.host);
        iconSurface.setBackground(ThemeViews.filled(th, th.surfaceVariant, 12, 4));
        iconSurface.setImportantForAccessibility(2);
        ImageView icon = new ImageView((Activity) this.host);
        icon.setImageDrawable(ui.icon(th.accent, 24, str4));
        iconSurface.addView(icon, new FrameLayout.LayoutParams(ui.dp(24), ui.dp(24), 17));
        LinearLayout.LayoutParams iconParams = ui.params(40, 40, 0);
        iconParams.setMarginEnd(ui.dp(11));
        entry.addView(iconSurface, iconParams);
        LinearLayout labels = ui.vertical();
        labels.setGravity(16);
        TextView title = ThemeViews.text(th, str, 13.0f, 0, true, 4);
        title.setMaxLines(1);
        labels.addView(title, ui.params(-1, 23, 0));
        TextView subtitle = ThemeViews.text(th, str2, 11.0f, th.textSecondary, false, 8);
        subtitle.setMaxLines(1);
        subtitle.setEllipsize(TextUtils.TruncateAt.END);
        labels.addView(subtitle, ui.params(-1, 20, 0));
        LinearLayout.LayoutParams labelsParams = ui.params(0, -1, 0);
        labelsParams.weight = 1.0f;
        entry.addView(labels, labelsParams);
        ImageView arrow = new ImageView((Activity) this.host);
        arrow.setImageDrawable(ui.icon(th.accent, 17, "back"));
        arrow.setImportantForAccessibility(2);
        LinearLayout.LayoutParams arrowParams = ui.params(17, 17, 0);
        arrowParams.setMarginStart(ui.dp(8));
        entry.addView(arrow, arrowParams);
        th.bindAction(entry, str5, str3, new DrawerKeyAction(this, str4, 3));
        LinearLayout.LayoutParams params = ui.params(-1, 64, 0);
        params.topMargin = ui.dp(8);
        ((LinearLayout) this.root).addView(entry, params);
    }

    /**
     * Sets up only the cache fields used by getMediaSourceFactory; the view fields stay unset, so
     * the drawer helpers cannot be used on this instance.
     */
    public MobileDrawerBuilder(r_2 host) {
        this.host = host;
        this.navigator = new HashMap<>();
        this.theme = new HashSet<>();
        this.views = new HashMap<>();
    }
}

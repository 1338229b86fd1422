/*
 * Packs one UI action as a target object, an integer kind and an argument, so a single class
 * serves as the callback for many screens. invoke sends kind 16 to building a retry layout and
 * returns that layout. Every other kind goes to perform, which casts target and argument to the
 * types that kind expects, calls into that screen, and returns Unit. The kind chosen at
 * construction therefore fixes what target and argument must be, and a mismatch fails with
 * ClassCastException when the action runs.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import com.bridador.mobile.MainActivity;
import com.bridador.mobile.PlayerActivity;
import e4.Intrinsics;
import o4.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import p4.Lambda;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class DispatchTask extends Lambda implements functions.Action {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(Object target, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 0 to 28 except 16 each have their own case. Any kind without one, 16 included when
     * perform is called directly, runs the default name-update branch.
     */
    public final void perform() {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                SearchResultsScreen.applyFilter((SearchResultsScreen) obj2, (String) obj);
                return;
            case 1: {
                FilterDialog dialog = (FilterDialog) obj2;
                // 1021 differs from all-ones 1023 only in the 2 bit, the slot carrying the option
                // id, so only that value is replaced before setupFlows runs.
                dialog.filter = CatalogFilters.copy$default(dialog.filter, null, ((CatalogOption) obj).id, null, null, false, false, null, null, 0.0d, 0.0d, 1021);
                dialog.setupFlows();
                return;
            }
            case 2: {
                FilterDialog dialog = (FilterDialog) obj2;
                // 1015 clears only the 8 bit, the fourth slot, which carries the chosen string.
                dialog.filter = CatalogFilters.copy$default(dialog.filter, null, null, null, (String) obj, false, false, null, null, 0.0d, 0.0d, 1015);
                dialog.setupFlows();
                return;
            }
            case 3: {
                FilterDialog dialog = (FilterDialog) obj2;
                // The dialog is dismissed and the options callback gets the filter only when
                // applyFilter(dialog, true) returns true; otherwise the dialog stays open.
                if (FilterDialog.applyFilter(dialog, true)) {
                    ((Dialog) obj).dismiss();
                    dialog.options.invoke(dialog.filter);
                }
                return;
            }
            case 4: {
                CollectionPageView page = (CollectionPageView) obj2;
                List items = page.items;
                // q0 receives selectedIndex and the page items; a null result opens nothing.
                JSONObject item = (JSONObject) d4.m_2.q0(page.selectedIndex, items);
                if (item != null) {
                    page.openItem(item, (RecyclerView) obj, null);
                }
                return;
            }
            case 5:
                CollectionsScreen.setSortKey((CollectionsScreen) obj2, (String) obj);
                return;
            case 6: {
                CollectionsScreen screen = (CollectionsScreen) obj2;
                JSONObject value = (JSONObject) obj;
                String id = value.optString("id");
                // The collection id is stored as the anchor before onShowAll runs.
                screen.state.anchorCollectionId = id;
                screen.onShowAll.invoke(value);
                return;
            }
            case 7: {
                CommentsView comments = (CommentsView) obj2;
                // Without an account only the login listener runs, if one is set. With an account,
                // taps are ignored while busy.
                if (CommentsView.accountOf(comments) == null) {
                    Function0 loginListener = comments.loginListener;
                    if (loginListener != null) {
                        loginListener.invoke();
                    }
                } else if (!comments.busy) {
                    // replyTo also sets the limit shown by DispatchingTextWatcher kind 2: 500
                    // characters for a reply, 1000 otherwise.
                    comments.replyTo = (JSONObject) obj;
                    comments.rebuildComposer();
                    CommentsView.openComposer(comments);
                }
                return;
            }
            case 8:
                android.support.v4.media.d_2.a((android.support.v4.media.d_2) obj2, ((ArchiveTile) obj).key);
                return;
            case 9: {
                android.support.v4.media.d_2 drawer = (android.support.v4.media.d_2) obj2;
                drawer.kind = (ui.DrawerKind) obj;
                drawer.updateKindSelection();
                return;
            }
            case 10:
                ((Function1) obj2).invoke((Integer) obj);
                return;
            case 11: {
                DetailScreen detail = (DetailScreen) obj2;
                // Page changes are forwarded only while hasMore is false.
                if (!detail.hasMore) {
                    Function1 onPageChange = detail.onPageChange;
                    if (onPageChange != null) {
                        onPageChange.invoke((String) obj);
                    }
                }
                return;
            }
            case 12: {
                DetailScreen detail = (DetailScreen) obj2;
                if (detail.isBookmarkDisabled) {
                    detail.onBookmarkClicked();
                } else {
                    // The boldFont2 result is written into the argument's q field and also passed
                    // to updateBookmarkButton.
                    detail.updateBookmarkButton(((p4.j_2) obj).q = (Boolean) detail.boldFont2.invoke());
                }
                return;
            }
            case 13: {
                Function1 callback = (Function1) obj2;
                String id = ((JSONObject) obj).optString("id");
                Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                callback.invoke(id);
                return;
            }
            case 14:
                ((Function1) obj2).invoke((OfflineTitle) obj);
                return;
            case 15: {
                HomeFeedView feedView = (HomeFeedView) obj2;
                ArrayList rows = feedView.items;
                HomeRow warmupRow = (HomeRow) obj;
                // Finds the first row that has the same warmGroup and a bind function. index
                // becomes -1 when none match, and then nothing is warmed.
                Iterator iterator = rows.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    HomeRow row = (HomeRow) iterator.next();
                    if (Intrinsics.areEqual(row.warmGroup, warmupRow.warmGroup) && row.bind != null) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    LinkedHashMap cachedShelves = feedView.cachedShelves;
                    String type = warmupRow.type;
                    // Pooled views are kept per row type in a deque, which is created on first
                    // use.
                    Object pooled = cachedShelves.get(type);
                    if (pooled == null) {
                        pooled = new ArrayDeque();
                        cachedShelves.put(type, pooled);
                    }
                    ArrayDeque deque = (ArrayDeque) pooled;
                    View view = (View) deque.pollFirst();
                    ArrayList items = feedView.items;
                    if (view == null) {
                        // When the pool is empty, a new view comes from the matched row's create.
                        view = (View) ((HomeRow) items.get(index)).create.invoke();
                    }
                    feedView.pendingKeys.add(view);
                    Function1 bind = ((HomeRow) items.get(index)).bind;
                    if (bind != null) {
                        bind.invoke(view);
                    }
                    // The exact width is the feed's own width once it is above 0, else the display
                    // width. Height spec mode 0 is UNSPECIFIED, so the view takes its natural
                    // height.
                    Integer width = feedView.getWidth();
                    Integer measuredWidth = width.intValue() > 0 ? width : null;
                    view.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth != null ? measuredWidth.intValue()
                            : feedView.activity.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, 0));
                    // The view is laid out at its measured size and appended to the pool's end;
                    // pollFirst later takes the oldest view first.
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    deque.addLast(view);
                }
                return;
            }
            case 17: {
                Function2 handler = ((HomeFeed) obj2).sliderHandler;
                CatalogDestination destination = (CatalogDestination) obj;
                // The destination's kind and filters are handed to the slider handler unchanged.
                handler.invoke(destination.kind, destination.filters);
                return;
            }
            case 18:
                ((MagazineController) obj2).loadFeed(((StatusState) obj).next);
                return;
            case 19: {
                MagazineController controller = (MagazineController) obj2;
                MagazineArticle article = (MagazineArticle) obj;
                // Sends a plain-text ACTION_SEND with the article title as subject and its URL as
                // body. It is wrapped in a chooser with a fixed title and started from the
                // controller's activity.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", article.title);
                intent.putExtra("android.intent.extra.TEXT", article.url.href);
                Intent chooser = Intent.createChooser(intent,
                        "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0645\u0637\u0644\u0628");
                controller.activity.startActivity(chooser);
                return;
            }
            case 20:
                ((MagazineController) obj2).openMagazine(((MagazineTopic) obj).id);
                return;
            case 21:
                MainActivity.loadRemoteItems((MainActivity) obj2, (OfflineTitle) obj);
                return;
            case 22: {
                MainActivity activity = (MainActivity) obj2;
                activity.showOfflineBanner(new PlayLinkLoader((PlaybackRequest) obj, activity, null));
                return;
            }
            case 23:
                // 55 sets bits 1, 2, 4, 16 and 32 and clears only 8, the fourth slot, which
                // carries the category id.
                MainActivity.navigateHome$default((MainActivity) obj2, null, false, null, ((BrowseCategory) obj).id, false, false, 55);
                return;
            case 24: {
                MainActivity activity = (MainActivity) obj2;
                ((SharedPreferences) activity.prefsLazy2.a()).edit().putLong("dismissed_update_version_code", ((UpdateOffer) obj).versionCode)
                        .apply();
                activity.isFinishingForUpdate = false;
                return;
            }
            case 25: {
                MobileNavigationShell shell = (MobileNavigationShell) obj2;
                Activity activity = shell.activity;
                // An activity implementing Listener receives the whole destination; otherwise
                // onNavigate receives only its key.
                Listener listener = activity instanceof Listener ? (Listener) activity : null;
                DrawerDestination destination = (DrawerDestination) obj;
                if (listener != null) {
                    listener.accept(destination);
                } else {
                    shell.onNavigate.invoke(destination.key);
                }
                return;
            }
            case 26: {
                PlayerActivity activity = (PlayerActivity) obj2;
                // Resets the quality selection and hides the controls. It then rebuilds the
                // player's parameters from K() with two builder calls keyed on 2 and applies them
                // through X.
                activity.qualityHeight = 0;
                activity.controlsVisible = false;
                l0.h0_2 player = (l0.h0_2) obj;
                z0.i_2 parameters = player.K();
                z0.h_2 builder = new z0.h_2(parameters);
                builder.a(2);
                builder.f(2, false);
                player.X(builder.h());
                return;
            }
            case 27: {
                ChapterPickerDialog picker = (ChapterPickerDialog) obj2;
                int selected = picker.selectedChapter;
                int number = ((PlayerSeason) obj).number;
                // Picking a different season selects it and refreshes. Picking the current season
                // scrolls to its saved position, or to 0 when none is saved.
                if (selected != number) {
                    picker.selectedChapter = number;
                    ChapterPickerDialog.refreshSelection(picker);
                } else {
                    Integer position = (Integer) picker.scrollPositions.get(selected);
                    picker.scrollToSection(position != null ? position.intValue() : 0);
                }
                return;
            }
            case 28: {
                ProfileAuthScreen screen = (ProfileAuthScreen) obj2;
                if (!screen.busy) {
                    String value = (String) obj;
                    // Two fixed key labels call clearCodeInput and submitCode. Any other key is
                    // appended only while the code has fewer than 4 characters, and that also
                    // clears the invalid mark.
                    if (Intrinsics.areEqual(value, "\u067e\u0627\u06a9")) {
                        ProfileAuthScreen.clearCodeInput(screen);
                    } else if (Intrinsics.areEqual(value, "\u062b\u0628\u062a")) {
                        ProfileAuthScreen.submitCode(screen);
                    } else if (!screen.busy) {
                        OtpEditText otpEditText = screen.codeInput;
                        if (otpEditText != null && otpEditText.getText().length() < 4) {
                            otpEditText.append(value);
                            otpEditText.setInvalid(false);
                        }
                    }
                }
                return;
            }
            default: {
                ProfileAuthScreen screen = (ProfileAuthScreen) obj2;
                // currentName is stored before the check. A name shorter than 2 characters shows
                // an error and sends no request.
                if ((screen.currentName = v4.l_2.L0(((EditText) obj).getText().toString()).toString()).length() < 2) {
                    screen.showToast("\u0646\u0627\u0645 \u062d\u062f\u0627\u0642\u0644 \u062f\u0648 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f.");
                } else {
                    ApiClient repository = screen.repository;
                    // A name of 2 or more characters goes to startVerification with an
                    // UpdateNameTask on the screen's repository and a PlayerCallback of kind 3.
                    screen.startVerification(new UpdateNameTask(screen, repository, null), null, new PlayerCallback(screen, 3));
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 16 returns the built layout instead of Unit so the caller can place it.
            case 16: {
                HomeFeed feed = (HomeFeed) this.target;
                LinearLayout createColumnLayout = feed.viewFactory.createColumnLayout();
                Function0 retry = (Function0) this.argument;
                ViewFactory viewFactory = feed.viewFactory;
                // Builds a column with 88dp top padding, then a header with two fixed texts. Below
                // that is a retry button sized through createLayoutParams(180, 48, 0), with a
                // start margin equal to the horizontal padding and a 20dp top margin. The
                // argument's Function0 is the button's action.
                createColumnLayout.setPadding(0, viewFactory.dpToPx(88), 0, 0);
                createColumnLayout.addView(viewFactory.createShelfHeader("\u0628\u0647 \u0646\u0645\u0627\u06cc\u0634 \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f",
                        "\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u062d\u062a\u0648\u0627 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f. \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.",
                        null));
                Button createButton = viewFactory.createButton("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", "grid", true, retry);
                LinearLayout.LayoutParams createLayoutParams = viewFactory.createLayoutParams(180, 48, 0);
                createLayoutParams.setMarginStart(viewFactory.dpToPx(viewFactory.getHorizontalPadding()));
                createLayoutParams.topMargin = viewFactory.dpToPx(20);
                createColumnLayout.addView(createButton, createLayoutParams);
                return createColumnLayout;
            }
            default:
                perform();
                return unit;
        }
    }
}

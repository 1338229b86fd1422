/*
 * A no-argument callback that carries a kind code and four captured objects, and runs one
 * navigation or background action chosen by that code. c() delegates to runAction, which casts
 * each captured object to the type its case expects, so a kind built with the wrong argument types
 * fails with a ClassCastException when invoked. The cases open an episode, an artist page, a
 * collection page or a detail page, hand a related-items or bookmark-removal task to g4.g_2.s,
 * start playback, or dismiss a selection dialog.
 */
package app.ui;

import android.app.Dialog;

import com.bridador.mobile.MainActivity;

import java.util.List;

import org.json.JSONObject;

public class ActionContinuation extends p4.g_2 implements o4.a_2 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object param;
    public final Object data;

    /**
     * Stores json as data and takes param before extra; the other constructor keeps the plain
     * target, param, data, extra order, so the same value lands in a different field depending on
     * which one is called.
     */
    public ActionContinuation(MainActivity activity, JSONObject json, Object param, Object extra, int i) {
        super(0);
        this.kind = i;
        this.target = activity;
        this.data = json;
        this.param = param;
        this.extra = extra;
    }

    public ActionContinuation(Object target, Object param, Object data, Object extra, int i) {
        super(0);
        this.kind = i;
        this.target = target;
        this.param = param;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object c() {
        runAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void runAction() {
        Object target = this.target;
        Object extra = this.extra;
        Object param = this.param;
        Object data = this.data;
        switch (this.kind) {
            case 0:
                o4.p_2 callback = (o4.p_2) target;
                List list = (List) extra;
                // The season comes from DetailScreen.seasonNumber on param's q and the extra list;
                // optInt yields 0 when the episode has no episode_number.
                callback.n(DetailScreen.seasonNumber(((p4.l_2) param).q, list), ((JSONObject) data).optInt("episode_number"));
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                JSONObject person = (JSONObject) data;
                o4.a_2 onClose = (o4.a_2) param;
                ArtistState artistState = (ArtistState) extra;
                mainActivity.showArtistPage(person, onClose, artistState);
                return;
            case 2:
                MainActivity collectionActivity = (MainActivity) target;
                JSONObject collection = (JSONObject) data;
                QueryState queryState = (QueryState) param;
                o4.a_2 onCollectionClose = (o4.a_2) extra;
                collectionActivity.openCollectionPage(collection, queryState, onCollectionClose);
                return;
            case 3:
                MainActivity.openDetail((MainActivity) target, ((PlaybackRequest) param).toSearchJson(), (o4.a_2) data, (PlaybackRequest) extra, null, 0L, 24);
                return;
            case 4:
                // The coroutine scope is both the first argument to g4.g_2.s and a field of the
                // new RelatedSection.
                g4.g_2.s((kotlinx.coroutines.CoroutineScope) target, null, new RelatedSection((DetailScreen) param, (MainActivity) data, (String) extra, (kotlinx.coroutines.CoroutineScope) target, null), 3);
                return;
            case 5:
                MainActivity playerActivity = (MainActivity) target;
                String playLinksUrl = a.a_2.v((String) param, "/play-links");
                JSONObject item = (JSONObject) data;
                JSONObject fallbackItem = (JSONObject) extra;
                playerActivity.getClass();
                String displayName = MainActivity.getDisplayName(item);
                e4.c_2.h(displayName, "access$name(...)");
                String englishName = MainActivity.getEnglishName(item);
                // When v4.l_2.o0 holds for the item's English name, the name is taken from the
                // fallback item instead.
                if (v4.l_2.o0(englishName)) {
                    englishName = MainActivity.getEnglishName(fallbackItem);
                }
                String year = item.optString("year");
                e4.c_2.h(year, "optString(...)");
                // Only the URL, names and year are known here; the remaining arguments are empty
                // strings and zeros.
                playerActivity.playEpisode(playLinksUrl, displayName, englishName, year, "", 0, 0, "");
                return;
            // Dismisses the dialog first, then either picks the next entry locally when a pending
            // source exists, or removes the bookmark remotely using the stored token.
            default:
                ((Dialog) target).dismiss();
                SelectionListPage selectionListPage = (SelectionListPage) param;
                JSONObject entry = (JSONObject) data;
                if (selectionListPage.pendingSource != null) {
                    SelectionListPage.removeAndSelectNext(selectionListPage, entry);
                    return;
                }
                TvAccount account = selectionListPage.accountSource.loadAuth();
                String token = account != null ? account.token : null;
                // Without a stored account or token the dialog closes and nothing else happens.
                if (token == null) {
                    return;
                }
                // The value returned by g4.g_2.s is kept in pendingJob.
                selectionListPage.pendingJob = g4.g_2.s(selectionListPage.scope, null, new BookmarkRemover(selectionListPage, (String) extra, token, entry, null), 3);
                return;
        }
    }
}

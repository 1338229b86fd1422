/*
 * Turns one of many target methods into a single callable object chosen by an integer variant. The
 * constructor passes the owner class, method name and JVM descriptor for that variant to the
 * superclass, and b sends its argument to the matching handler, returning kotlin.Unit for void
 * targets. Most string variants go through invoke into dispatchUrl. For variant 3, dispatchUrl
 * sorts a link into a title page, article, comments view, category list or external address; for
 * the other string variants it records a screen or navigates in MainActivity.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bridador.mobile.MainActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesErrorAction extends p4.f_2 implements o4.l_2 {
    /**
     * Set once in the constructor, it drives both the superclass metadata and the switches in b
     * and dispatchUrl.
     */
    public final int variant;
        public CategoriesErrorAction(int variant, Object obj) {
            // The three lookups must agree for each variant; for example 12 gives MainActivity,
            // "play" and a descriptor that takes a PlaybackRequest and returns void.
            super(1, obj, ownerOf(variant), nameOf(variant), signatureOf(variant));
            this.variant = variant;
        }
    
    /**
     * Variant 0 and any unlisted value fall to CollectionsScreen, while the navigation group and
     * variants 7, 12, 13 and 25 all belong to MainActivity.
     */
    private static Class<?> ownerOf(int variant) {
        switch (variant) {
            case 1:
                return WatchProgressSync.class;
            case 2:
                return ViewFactory.class;
            case 3:
                return MagazineController.class;
            case 24:
                return PosterGalleryPanel.class;
            case 12:
            case 13:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 25:
                return MainActivity.class;
            case 23:
                return MobileNavigationShell.class;
            default:
                return CollectionsScreen.class;
        }
    }
    
    /**
     * Sixteen variants (4–6, 8–11, 14–22) share "navigate", and unlisted values, including 0, map
     * to "open".
     */
    private static String nameOf(int variant) {
        switch (variant) {
            case 1:
                return "local";
            case 2:
                return "poster";
            case 3:
                return "openLink";
            case 25:
                return "openRequested";
            case 24:
                return "preview";
            case 12:
                return "play";
            case 13:
                return "downloadExtras";
            case 7:
                return "recordScreen";
            case 23:
                return "dispatch";
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return "navigate";
            default:
                return "open";
        }
    }
    
    /**
     * Each descriptor lists the parameter types in parentheses and the return type after them, so
     * "(Ljava/lang/String;)V" takes a String and returns void.
     */
    private static String signatureOf(int variant) {
        switch (variant) {
            case 1:
                return "local(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 2:
                return "poster(Lorg/json/JSONObject;)Ljava/lang/String;";
            case 3:
                return "openLink(Ljava/lang/String;)V";
            case 24:
                return "preview(Lcom/bridador/mobile/GalleryPoster;)V";
            case 12:
                return "play(Lcom/bridador/mobile/PlaybackRequest;)V";
            case 13:
                return "downloadExtras(Lcom/bridador/mobile/OfflineTitle;)V";
            case 7:
                return "recordScreen(Ljava/lang/String;)V";
            case 23:
                return "dispatch(Lcom/bridador/mobile/DrawerDestination;)V";
            case 25:
                return "openRequested(Lorg/json/JSONObject;)V";
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return "navigate(Ljava/lang/String;)V";
            default:
                return "open(Lorg/json/JSONObject;)V";
        }
    }
    
    @Override
        public final Object b(Object obj) {
        // Void targets return Unit, while variants 1 and 2 return the target's own result
        // unchanged.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 1:
				return local((g4.d_2) obj);
            case 2:
                String poster = poster((JSONObject) obj);
				return poster;
            // Variants 3, 7 and the navigation group all cast to String and go through invoke,
            // where dispatchUrl splits them again by variant.
            case 3:
                invoke((String) obj);
				return unit;
            // Variant 0 reaches open here, matching the "open" fallback of nameOf.
            case 0:
                open((JSONObject) obj);
				return unit;
            case 12:
                play((PlaybackRequest) obj);
                return unit;
            case 13:
                downloadExtras((OfflineTitle) obj);
                return unit;
            case 7:
                invoke((String) obj);
                return unit;
            case 23:
                dispatch((DrawerDestination) obj);
                return unit;
            case 25:
                ((MainActivity) this.r).openRequested((JSONObject) obj);
                return unit;
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                invoke((String) obj);
                return unit;
            // Variant 24 and any value not listed above land here and are treated as a
            // GalleryPoster preview.
            default:
                preview((GalleryPoster) obj);
				return unit;
        }
    }
    
    public final void dispatchUrl(String p0) {
        switch (this.variant) {
            case 3: {
                e4.c_2.i(p0, "p0");
                MagazineController controller = (MagazineController) this.r;
                b5.r_2 url = null;
                try {
                    b5.q_2 url2 = new b5.q_2();
                    url2.e(null, p0);
                    url = url2.a();
                }
                catch (IllegalArgumentException ignored) {}
                // A string the builder rejects with IllegalArgumentException leaves url null, and
                // the link is dropped without any message.
                if (url == null) {
                    return;
                }
                ArticleRepository repository = controller.linkResolver;
                
                // Site links of the form /movies/<id> or /series/<id> open a detail page
                c4.b_2 entity = null;
                // Segment counts of 2 or 3 are accepted, so /movies/42 and /movies/42/extra both
                // give ("movie", "42") when "42" passes isNumericId.
                if (repository.isSiteUrl(url)) {
                    List segs = url.f;
                    if (2 <= segs.size() && segs.size() < 4) {
                        String head = (String) d4.m_2.o0(segs);
                        if (e4.c_2.b(head, "movies")) {
                            String id = (String)segs.get(1);
                            if (ArticleRepository.isNumericId(id)) entity = new c4.b_2("movie", id);
                        } else if (e4.c_2.b(head, "series")) {
                            String id = (String)segs.get(1);
                            if (ArticleRepository.isNumericId(id)) entity = new c4.b_2("series", id);
                        }
                    }
                }
                
                String articleId = repository.extractArticleId(url);
                boolean comments = e4.c_2.b(url.h, "article-comments");
                app.state.MagazineState state = controller.state;
                // A comments link to the article already on top only shows its comments
                if (comments && articleId != null) {
                    // A null top entry leaves openArticle null, so the comments shortcut only
                    // fires when an article is actually on top.
                    MagazineReading topArticle = (MagazineReading) d4.m_2.v0((List)state.history);
                    String openArticle = (topArticle != null ? repository.extractArticleId(topArticle.url) : null);
                    if (e4.c_2.b(articleId, openArticle)) {
                        controller.showComments();
                        return;
                    }
                }
                // A title link takes precedence over the article route and is answered with a
                // {type, id} object sent to onBackOrigin.
                if (entity != null) {
                    JSONObject origin;
                    try {
                        origin = new JSONObject().put("type", entity.q).put("id", entity.r);
                    } catch (JSONException e) {
                        // JSONException is checked, so sneakyThrow rethrows it without a throws
                        // clause on this method.
                        throw sneakyThrow(e);
                    }
                    e4.c_2.h(origin, "put(...)");
                    controller.onBackOrigin.b(origin);
                    return;
                }
                // Reached only for non-title links, including comments links whose article differs
                // from the one on top.
                if (articleId != null) {
                    controller.openArticle(url);
                    return;
                }
                // Links to the article list on the site switch the category in place.
                boolean isMagazineLink = repository.isSiteUrl(url) && e4.c_2.b(v4.l_2.M0(url.b(), '/'), "/articles");
                if (isMagazineLink) {
                    // fromFeed is cleared before either of the category branches below runs.
                    state.fromFeed = false;
                    List segs = url.g;
                    String catId = null;
                    if (segs != null) {
                        // Query names and values alternate, so step over names only
                        s4.a_2 range = e4.c_2.S(e4.c_2.Y(0, segs.size()), 2);
                        int x = range.q;
                        int end = range.r;
                        int step = range.s;
                        
                        // This guard skips the loop when the progression is empty, for example for
                        // an empty list; inside the loop, x moves by step until it equals end.
                        if (step > 0 && x <= end || step < 0 && end <= x) {
                            while (true) {
                                int next = x + step;
                                // Only the first "category" name counts, and its value is read at
                                // x + 1.
                                if (e4.c_2.b("category", segs.get(x))) {
                                    catId = (String)segs.get(x + 1);
                                    break;
                                }
                                if (x == end) {
                                    break;
                                }
                                x = next;
                            }
                        }
                    }
                    // A missing or non-numeric category, such as "abc", becomes null and is then
                    // compared and opened like any other value.
                    if (catId == null || !ArticleRepository.isNumericId(catId)) catId = null;
                    String active = catId;
                    String current = (String)state.magazine;
                    // If the category is the one already shown, the view returns to the feed (0 is
                    // View.VISIBLE) instead of reopening it. Posts are loaded only when no feed is
                    // held and no load is running.
                    if (e4.c_2.b(active, current)) {
                        controller.resetArticle();
                        ((List)state.history).clear();
                        controller.feedView.setVisibility(0);
                        controller.updateToolbar(null);
                        if ((MagazineFeed)state.feed == null && !controller.loadingPosts) {
                            controller.loadFeed(null);
                        }
                        return;
                    }
                    // active may be null here when the link carried no valid category id.
                    controller.openMagazine(active);
                    return;
                }
                // Anything not matched above goes to the system using the original string p0, not
                // the parsed url. If no app can handle it, a short toast (duration 0) is shown.
                Activity activity = controller.activity;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(p0)));
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "مرورگری برای باز کردن لینک پیدا نشد.", 0).show();
                }
                return;
            }
            // Variant 7 records p0 as a screen name instead of navigating.
            case 7: {
                e4.c_2.i(p0, "p0");
                ((MainActivity) this.r).recordScreen(p0);
                return;
            }
            default: break;
        }
        // Every other variant, including the navigation group, navigates MainActivity to p0.
        e4.c_2.i(p0, "p0");
        ((MainActivity) this.r).navigateTo(p0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared by the string variants of b; it adds nothing beyond calling dispatchUrl.
     */
    private void invoke(String p0) {
        dispatchUrl(p0);
    }

    private void open(JSONObject p0) {
        e4.c_2.i(p0, "p0");
        CollectionsScreen screen = (CollectionsScreen) this.r;
        // The anchor is set before onShowAll receives the same object, and optString yields an
        // empty string when "id" is absent.
        screen.state.anchorCollectionId = p0.optString("id");
        screen.onShowAll.b(p0);
    }

    private String poster(JSONObject p0) {
        e4.c_2.i(p0, "p0");
        return ViewFactory.getPosterUrl(p0);
    }

    /**
     * Its return value passes straight back through b for variant 1.
     */
    private Object local(g4.d_2 p0) {
        return WatchProgressSync.refreshContinueWatching((WatchProgressSync) this.r, p0);
    }

    private void preview(GalleryPoster p0) {
        e4.c_2.i(p0, "p0");
        ((PosterGalleryPanel) this.r).showPreviewDialog(p0);
    }

    private void dispatch(DrawerDestination p0) {
        e4.c_2.i(p0, "p0");
        MobileNavigationShell shell = (MobileNavigationShell) this.r;
        // The destination is not acted on here; it is wrapped in a DispatchTask of kind 25 and
        // handed to closeDrawer.
        shell.closeDrawer(new DispatchTask(shell, 25, p0));
    }

    private void downloadExtras(OfflineTitle p0) {
        e4.c_2.i(p0, "p0");
        // Delegates to the static helper, with the activity as its first argument.
        MainActivity.loadRemoteItems((MainActivity) this.r, p0);
    }

    private void play(PlaybackRequest p0) {
        e4.c_2.i(p0, "p0");
        ((MainActivity) this.r).startPlayback(p0);
    }
}

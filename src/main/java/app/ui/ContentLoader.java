/*
 * Acts as a lazily invoked factory for HomeFeed. invoke dispatches on the fixed kind either to
 * load or to createView. load sends a section name to the feed's eventSink and returns Unit.
 * createView builds a view from the feed's ViewFactory, activity and caches. For kind 7,
 * createView builds a CarouselView, stores it as the feed's listener and replays cached details
 * and bookmark flags onto matching slider items, so data that arrived before the carousel existed
 * still shows up.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ContentLoader extends p4.Lambda implements o4.Function0 {
    public final int kind;
    /**
     * Every kind reads its views, caches and event sink from this one feed.
     */
    public final HomeFeed state;

    public ContentLoader(HomeFeed homeFeed, int kind) {
        super(0);
        this.kind = kind;
        this.state = homeFeed;
    }

    public final View createView() {
        int kind = this.kind;
        Object obj = this.state;
        switch (kind) {
            // Kinds 2 and 3 both return an empty column layout for the caller to fill.
            case 2:
                return ((HomeFeed) obj).viewFactory.createColumnLayout();
            case 3:
                return ((HomeFeed) obj).viewFactory.createColumnLayout();
            case 6:
                LinearLayout createColumnLayout = ((HomeFeed) obj).viewFactory.createColumnLayout();
                createColumnLayout.setGravity(17);
                ViewFactory viewFactory = ((HomeFeed) obj).viewFactory;
                createColumnLayout.setPadding(viewFactory.dpToPx(16), viewFactory.dpToPx(112), viewFactory.dpToPx(16), viewFactory.dpToPx(60));
                ProgressBar progressBar = new ProgressBar(((HomeFeed) obj).activity);
                createColumnLayout.addView(progressBar, viewFactory.createLayoutParams(36, 36, 0));
                // The status text is drawn in the factory's borderColor.
                TextView createTextView = ViewFactory.createTextView(viewFactory, "\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647\u200c\u06a9\u0631\u062f\u0646 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u0647\u0627\u06cc \u062a\u0645\u0627\u0634\u0627\u0646\u0648\u2026", 17.0f, viewFactory.borderColor, false, 8);
                LinearLayout.LayoutParams createLayoutParams = viewFactory.createLayoutParams(-2, -2, 0);
                createLayoutParams.topMargin = viewFactory.dpToPx(22);
                createColumnLayout.addView(createTextView, createLayoutParams);
                return createColumnLayout;
            case 7:
                CarouselView carouselView = new CarouselView(((HomeFeed) obj).activity, ((HomeFeed) obj).sliders, ((HomeFeed) obj).errorHandler, ((HomeFeed) obj).fallback, ((HomeFeed) obj).router, ((HomeFeed) obj).position);
                ((HomeFeed) obj).listener = carouselView;
                // For each cached detail, the sliders are scanned for the first item whose e_2.v
                // value equals the entry key. Only that first match receives the details, and keys
                // with no matching slider are skipped.
                Iterator it = ((HomeFeed) obj).detailCache.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String str = (String) entry.getKey();
                    JSONObject jSONObject = (JSONObject) entry.getValue();
                    Iterator it2 = ((HomeFeed) obj).sliders.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (e4.Intrinsics.b(com.bumptech.glide.e_2.v((JSONObject) next), str)) {
                            JSONObject jSONObject2 = (JSONObject) next;
                            if (jSONObject2 != null) {
                                carouselView.setDetails(jSONObject2, jSONObject);
                            }
                            break;
                        }
                    }
                }
                // The same first-match scan is run for itemCache. Each Pair supplies its q and r
                // values as the two Boolean flags for setBookmarkState.
                Iterator it3 = ((HomeFeed) obj).itemCache.entrySet().iterator();
                while (it3.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it3.next();
                    String str2 = (String) entry2.getKey();
                    c4.Pair pair = (c4.Pair) entry2.getValue();
                    Iterator it4 = ((HomeFeed) obj).sliders.iterator();
                    while (it4.hasNext()) {
                        Object next2 = it4.next();
                        if (e4.Intrinsics.b(com.bumptech.glide.e_2.v((JSONObject) next2), str2)) {
                            JSONObject jSONObject3 = (JSONObject) next2;
                            if (jSONObject3 != null) {
                                carouselView.setBookmarkState(jSONObject3, (Boolean) pair.q, (Boolean) pair.r);
                            }
                            break;
                        }
                    }
                }
                return carouselView;
            case 8:
                // Kind 8 builds a column with 88dp top padding that holds a shelf header with a
                // fixed title and subtitle and a null third argument.
                LinearLayout createColumnLayout2 = ((HomeFeed) obj).viewFactory.createColumnLayout();
                ViewFactory viewFactory2 = ((HomeFeed) obj).viewFactory;
                createColumnLayout2.setPadding(0, viewFactory2.dpToPx(88), 0, 0);
                createColumnLayout2.addView(viewFactory2.createShelfHeader("\u062f\u0646\u06cc\u0627\u06cc\u06cc \u0628\u0631\u0627\u06cc \u062a\u0645\u0627\u0634\u0627", "\u0641\u06cc\u0644\u0645\u200c\u0647\u0627 \u0648 \u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc \u062a\u0645\u0627\u0634\u0627\u0646\u0648 \u0631\u0627 \u06a9\u0634\u0641 \u06a9\u0646\u06cc\u062f.", null));
                return createColumnLayout2;
            case 10:
                ViewFactory viewFactory3 = ((HomeFeed) obj).viewFactory;
                // Kind 10 builds a single text line in borderColor, padded 16dp at the sides and
                // 24dp at the top and bottom.
                TextView createTextView2 = ViewFactory.createTextView(viewFactory3, "\u0647\u0646\u0648\u0632 \u0645\u062d\u062a\u0648\u0627\u06cc\u06cc \u0645\u0646\u062a\u0634\u0631 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.", 16.0f, viewFactory3.borderColor, false, 8);
                ViewFactory viewFactory4 = ((HomeFeed) obj).viewFactory;
                createTextView2.setPadding(viewFactory4.dpToPx(16), viewFactory4.dpToPx(24), viewFactory4.dpToPx(16), viewFactory4.dpToPx(24));
                return createTextView2;
            case 11:
                // Kind 11 returns an empty placeholder View.
                return new View(((HomeFeed) obj).activity);
            default:
                // Any kind not listed above, such as 12, gets a HomeRailView over rowCache with
                // its flag false. Through invoke, this also covers every kind outside 0 to 11.
                return new HomeRailView(((HomeFeed) obj).activity, ((HomeFeed) obj).rowCache, false);
        }
    }

    public final void load() {
        int kind = this.kind;
        Object obj = this.state;
        switch (kind) {
            // Through invoke, load is reached only for kinds 0, 1, 4, 5 and 9. Kind 9 lands in
            // default and sends "artists", like 0 and 1.
            case 0:
                ((HomeFeed) obj).eventSink.b("artists");
                return;
            case 1:
                ((HomeFeed) obj).eventSink.b("artists");
                return;
            case 4:
                ((HomeFeed) obj).eventSink.b("movies");
                return;
            case 5:
                ((HomeFeed) obj).eventSink.b("series");
                return;
            default:
                ((HomeFeed) obj).eventSink.b("artists");
                return;
        }
    }

    @Override // o4.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The return type depends on the kind: view kinds return a View and load kinds return
        // Unit, so callers must know which kind they built.
        switch (this.kind) {
            case 0:
                load();
                return unit;
            case 1:
                load();
                return unit;
            case 2:
                return createView();
            case 3:
                return createView();
            case 4:
                load();
                return unit;
            case 5:
                load();
                return unit;
            case 6:
                return createView();
            case 7:
                return createView();
            case 8:
                return createView();
            case 9:
                load();
                return unit;
            case 10:
                return createView();
            case 11:
                return createView();
            default:
                return createView();
        }
    }
}

/*
 * Bundles several unrelated callbacks into one function object: caseId picks the branch, and
 * payload and target carry whatever that branch needs. b is the entry point. Cases 1 and 2
 * continue in onSubmitResult, while case 8 and the default continue in onError, and both of those
 * switch on caseId again. The largest branch, case 0, turns a listing page response into a
 * CatalogSession by finding the page's wire:snapshot component, CSRF token and update URL. The
 * other branches update UI state, log tracking responses, open a settings dialog or show the
 * result of a report.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.SettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class TrackingLambda extends p4.g_2 implements o4.l_2 {
    public final int caseId;
    public final Object payload;
    public final Object target;

    public TrackingLambda(PlayerActivity activity, String message) {
        super(1);
        this.caseId = 5;
        this.target = activity;
        this.payload = message;
    }

    /**
     * The first argument becomes payload and the third becomes target.
     */
    public TrackingLambda(Object obj, int i2, Object obj2) {
        super(1);
        this.caseId = i2;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Case 8 removes target as a pending Runnable from payload's s. Any other case passes target
     * to payload's f.
     */
    public final void onError(Throwable it) {
        switch (this.caseId) {
            case 8:
                ((x4.d_2)payload).s.removeCallbacks((Runnable)target);
                return;
            default:
                ((a5.d_2)payload).f(target);
                return;
        }
    }

    @Override // o4.l_2
    public final Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                b5.c0_2 response = (b5.c0_2)obj;
                e4.c_2.i(response, "response");
                // When f() is false the whole load fails, with response.t appended to the message.
                if (!response.f()) {
                    String string = ("دریافت فهرست انجام نشد (" + response.t + ')').toString();
                    throw new IllegalStateException(string);
                }
                b5.r_2 pageUrl = response.q.a;
                b5.e0_2 body = response.w;
                if (body == null) {
                    String string2 = "پاسخ خالی فهرست".toString();
                    throw new IllegalStateException(string2);
                }
                String html = body.g();
                if (html == null) {
                    String string4 = "پاسخ خالی فهرست".toString();
                    throw new IllegalStateException(string4);
                }
                org.jsoup.nodes.Element document = o0.g0_2.n(html, pageUrl.i);
                g4.f_2.N("wire:snapshot");
                // Collects every element that has a wire:snapshot attribute. Each one holds a JSON
                // snapshot that is tested below.
                ArrayList elementsByAttribute = e4.c_2.o(new v5.h_2("wire:snapshot", 0, 0), document);
                e4.c_2.h(elementsByAttribute, "getElementsByAttribute(...)");
                String siteKey = (String)payload;
                // Find the component whose snapshot belongs to this site's listing
                org.jsoup.nodes.Node snapshotElement = null;
                Iterator it = elementsByAttribute.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Object matches;
                    // A snapshot matches when memo.name equals "website." plus siteKey, so a
                    // siteKey of "abc" needs memo.name "website.abc". Malformed JSON or a missing
                    // key produces a Failure, which counts as no match, and the first match wins.
                    try {
                        String json = ((org.jsoup.nodes.Element)next).attr("wire:snapshot");
                        matches = e4.c_2.b(new JSONObject(json).getJSONObject("memo").getString("name"), "website." + siteKey);
                    } catch (Throwable th) {
                        matches = g4.f_2.s(th);
                    }
                    if (matches instanceof kotlin.Result.Failure) {
                        matches = Boolean.FALSE;
                    }
                    if ((Boolean)matches) {
                        snapshotElement = (org.jsoup.nodes.Element)next;
                        break;
                    }
                }
                if (snapshotElement == null) {
                    String string6 = "ساختار فهرست قابل شناسایی نیست".toString();
                    throw new IllegalStateException(string6);
                }
                String snapshot = snapshotElement.attr("wire:snapshot");
                org.jsoup.nodes.Node csrfMeta = document.selectFirst("meta[name=csrf-token]");
                String csrfToken;
                // A missing tag or attribute becomes an empty string, so the single o0 check below
                // covers both cases.
                if (csrfMeta == null || (csrfToken = csrfMeta.attr("content")) == null) {
                    csrfToken = "";
                }
                if (v4.l_2.o0(csrfToken)) {
                    String string7 = "نشست فهرست آماده نشد".toString();
                    throw new IllegalStateException(string7);
                }
                org.jsoup.nodes.Node updateScript = document.selectFirst("script[data-update-uri]");
                String updatePath;
                // Without the script tag the update path defaults to /livewire/update, which is
                // then resolved against the page URL.
                if (updateScript == null || (updatePath = updateScript.attr("data-update-uri")) == null) {
                    updatePath = "/livewire/update";
                }
                b5.r_2 updateUrl = pageUrl.h(updatePath);
                if (updateUrl == null) {
                    String string9 = "مسیر نامعتبر".toString();
                    throw new IllegalStateException(string9);
                }
                // The resolved update URL must have the same d as the page URL and https as its a.
                // Otherwise the session is refused.
                if (!(e4.c_2.b(updateUrl.d, pageUrl.d) && e4.c_2.b(updateUrl.a, "https"))) {
                    String string10 = "Check failed.".toString();
                    throw new IllegalStateException(string10);
                }
                ArrayList items = com.bumptech.glide.d_2.J(html, siteKey, pageUrl.i);
                // An empty item list is accepted only when the page contains the movies_empty or
                // series_empty marker. Otherwise the layout is taken as changed and an error is
                // thrown.
                if (items.isEmpty() && !v4.l_2.f0(html, "movies_empty", false) && !v4.l_2.f0(html, "series_empty", false)) {
                    String string8 = "ساختار محتوای فهرست تغییر کرده است".toString();
                    throw new IllegalStateException(string8);
                }
                e4.c_2.f(snapshot);
                // total comes from u0, given the page and the number of parsed items. genres and
                // countries are taken from the chosen snapshot by R.
                int total = com.bumptech.glide.d_2.u0(html, items.size());
                List genres = com.bumptech.glide.d_2.R(snapshot, "genres");
                List countries = com.bumptech.glide.d_2.R(snapshot, "countries");
                return new CatalogSession(siteKey, snapshot, csrfToken, pageUrl, updateUrl, items, total, genres, countries, false, 0, null, null, null, 32256);
            }
            case 1:
                onSubmitResult((Boolean)obj);
                return unit;
            case 2:
                onSubmitResult((Boolean)obj);
                return unit;
            case 3: {
                JSONObject selected = (JSONObject)obj;
                e4.c_2.i(selected, "selected");
                BrowseCategory match = null;
                // payload is the list of candidates. The first category whose id equals the
                // selected JSON's id is chosen, and when nothing matches the selection is left as
                // it was.
                Iterator it2 = ((List)payload).iterator();
                while (it2.hasNext()) {
                    BrowseCategory browseCategory = (BrowseCategory)it2.next();
                    if (e4.c_2.b(browseCategory.id, selected.optString("id"))) {
                        match = browseCategory;
                        break;
                    }
                }
                if (match != null) {
                    ((app.ui.HomeFeed)target).moreHandler.select(match);
                }
                return unit;
            }
            case 4:
                // The category is only null-checked. payload's open receives the JSON held in
                // target instead.
                e4.c_2.i((BrowseCategory)obj, "it");
                ((ShelfContent)payload).open.b((JSONObject)target);
                return unit;
            case 5: {
                b5.c0_2 trackingResponse = (b5.c0_2)obj;
                e4.c_2.i(trackingResponse, "response");
                Context context = (PlayerActivity)target;
                // A payload of "start" and a t of 200 give "start response=200".
                String message = (String)payload + " response=" + trackingResponse.t;
                e4.c_2.i(context, "context");
                e4.c_2.i(message, "message");
                // Only log in debuggable builds
                boolean z = (context.getApplicationInfo().flags & 2) != 0;
                if (z) {
                    Log.d("VastTracking", message);
                }
                return unit;
            }
            case 6:
                ((p4.k_2)payload).q = ((Number)obj).floatValue();
                ((ImageView)target).invalidateOutline();
                return unit;
            case 7: {
                // The string is only null-checked. The new dialog is kept in
                // settingsActivity.dialog, and its dismiss listener receives the map held in
                // target.
                e4.c_2.i((String)obj, "it");
                SettingsActivity settingsActivity = (SettingsActivity)payload;
                Dialog dialog = ((SubtitleStyleDialog)settingsActivity.lazyPrefs.a()).createDialog(ServiceFactory.kindTwentyOne);
                Map map = (Map)target;
                dialog.setOnDismissListener(new DismissListener2(settingsActivity, 0, map));
                dialog.show();
                settingsActivity.dialog = dialog;
                return unit;
            }
            case 8:
                onError((Throwable)obj);
                return unit;
            default:
                onError((Throwable)obj);
                return unit;
        }
    }

    public final void onSubmitResult(boolean z) {
        switch (this.caseId) {
            case 1:
                // Case 1 records the target category's id in the browser state only on success. A
                // failed submit leaves the state unchanged.
                if (z) {
                    ((CategoryBrowser)this.payload).state.t = ((BrowseCategory)this.target).id;
                    return;
                }
                return;
            default:
                ((Button)this.payload).setEnabled(!z);
                if (z) {
                    ((Button)this.payload).setText("گزارش ثبت شد");
                    return;
                } else {
                    Toast.makeText(((CommentsView)this.target).activity, "گزارش ثبت نشد. دوباره تلاش کنید.", 1).show();
                    return;
                }
        }
    }
}

/*
 * Builds the list of offline titles for one owner as a coroutine body. It reads every download in
 * the download manager's index into a map keyed by request id, then lays the extra downloads over
 * that map. Each download whose id has no ':' and is a 64-character hex id is treated as a title.
 * Its title.json is loaded, and the title is kept only when its scope equals ownerId. It is then
 * paired with the subtitle and preview downloads found by id in the same map. The resulting
 * OfflineEntry list is returned sorted.
 */
package app.ui;

import android.database.Cursor;

import auth.AuthUserHolder;
import kotlin.Result.Failure;
import kotlin.Unit;
import e4.Intrinsics;
import kotlin.coroutines.Continuation;
import i4.SuspendLambda;
import o4.Function2;
import sorting.CardOrder;
import u0.DefaultDownloadIndex;
import u0.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ContentIndexLoader extends SuspendLambda implements Function2 {
    public final OfflineDownloads $downloads;
    public final Map $extras;
    public final String ownerId;

    public ContentIndexLoader(OfflineDownloads offlineDownloads, Map map, String str, Continuation continuation) {
        super(2, continuation);
        this.$downloads = offlineDownloads;
        this.$extras = map;
        this.ownerId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContentIndexLoader(this.$downloads, this.$extras, this.ownerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a fresh copy made by create, so the captured fields are shared but
        // no coroutine state carries over between runs.
        return ((ContentIndexLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g4.f_2.throwOnFailure(obj);
        // LinkedHashMap keeps insertion order, so entries keep the cursor's row order, and the
        // extras follow after it before sorting.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        OfflineDownloads offlineDownloads = this.$downloads;
        u0.d0_2 downloadIndex = offlineDownloads.downloadManager.b;
        int[] iArr = new int[0];
        u0.a_2 cursorHolder = ((DefaultDownloadIndex) downloadIndex).getDownloads(iArr);
        Cursor cursor = cursorHolder.q;
        try {
            // A fresh cursor sits before its first row, so stepping by one from the current
            // position visits every row once and stops after the last one. Each row is decoded
            // twice: once for the id and once for the stored value.
            while (cursor.moveToPosition(cursor.getPosition() + 1)) {
                String str = DefaultDownloadIndex.getDownloadForCurrentRow(cursor).request.id;
                Intrinsics.checkNotNullExpressionValue(str, "id");
                linkedHashMap.put(str, DefaultDownloadIndex.getDownloadForCurrentRow(cursor));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // The cursor holder is closed on both paths. On failure it is closed here and the
                // original throwable is rethrown; on success it is closed just below with no
                // cause.
                g4.g_2.closeFinally(cursorHolder, th);
            }
        }
        g4.g_2.closeFinally(cursorHolder, null);
        // Extras are added last, so an extra with the same id as an indexed download replaces it
        // in the map.
        linkedHashMap.putAll(this.$extras);
        Iterable values = linkedHashMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        ArrayList arrayList = new ArrayList();
        for (Object next : values) {
            String str2 = ((Download) next).request.id;
            Intrinsics.checkNotNullExpressionValue(str2, "id");
            // Ids containing ':' are skipped
            if (v4.l_2.l0(str2, ':', 0, false, 2) < 0) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        // The map still holds the ':' ids dropped above, so those downloads cannot become titles
        // themselves but can still be attached below as subtitles or previews.
        for (Download download : (ArrayList<Download>) arrayList) {
            String str3 = download.request.id;
            Intrinsics.checkNotNullExpressionValue(str3, "id");
            OfflineTitle fromJson;
            parse: {
                Object result;
                try {
                    // Only ids of exactly 64 characters from 0-9 and a-f pass. An id such as
                    // "ABC", or one with uppercase hex, gets no entry and no file read.
                    Pattern pattern = Pattern.compile("[a-f0-9]{64}");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    if (!pattern.matcher(str3).matches()) {
                        fromJson = null;
                        break parse;
                    }
                    // Builds a JSONObject from g4.f_2.Y applied to titlesDir/<id>/title.json and
                    // converts it with AuthUserHolder.getDefaultAccountId. Any throwable on this
                    // path is caught below.
                    result = AuthUserHolder.getDefaultAccountId(new JSONObject(g4.f_2.Y(new File(offlineDownloads.titlesDir, str3.concat("/title.json")))));
                } catch (Throwable e) {
                    result = g4.f_2.createFailure(e);
                }
                // A failed load, such as a missing file or bad JSON, becomes null, so that
                // download is skipped without an error.
                if (result instanceof Failure) {
                    result = null;
                }
                fromJson = (OfflineTitle) result;
            }
            OfflineEntry entry;
            if (fromJson != null) {
                // Intrinsics.areEqual treats two nulls as equal, so with a null ownerId only
                // titles whose scope is null are kept.
                if (!Intrinsics.areEqual(fromJson.scope, this.ownerId)) {
                    fromJson = null;
                }
                if (fromJson != null) {
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it2 = fromJson.subtitleIds.iterator();
                    while (it2.hasNext()) {
                        // Subtitle ids with no matching download in the merged map are left out,
                        // so the list can be shorter than subtitleIds.
                        Download s = (Download) linkedHashMap.get((String) it2.next());
                        if (s != null) {
                            arrayList3.add(s);
                        }
                    }
                    Iterable e = fromJson.previewIds();
                    ArrayList arrayList4 = new ArrayList();
                    for (String next2 : (Iterable<String>) e) {
                        Download download2 = (Download) linkedHashMap.get(next2);
                        if (download2 != null) {
                            arrayList4.add(download2);
                        }
                    }
                    entry = new OfflineEntry(fromJson, download, arrayList3, arrayList4);
                } else {
                    entry = null;
                }
            } else {
                entry = null;
            }
            if (entry != null) {
                arrayList2.add(entry);
            }
        }
        // Entries are ordered by CardOrder(12), not by download order.
        return d4.m_2.sortedWith(arrayList2, new CardOrder(12));
    }
}

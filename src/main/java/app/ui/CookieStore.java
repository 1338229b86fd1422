/*
 * An in-memory cookie jar for OkHttp in which each response adds its cookies and each request gets
 * the stored cookies that match its URL. Both methods lock the instance while they use the shared
 * list, and loadForRequest returns a new list rather than the store itself.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import collections.MutableListUtils;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class CookieStore implements CookieJar {
    public final ArrayList cookies = new ArrayList<>();

    @Override
    public final synchronized void saveFromResponse(HttpUrl url, List list) {
        // Before each incoming cookie is appended, the entries that the j_2 predicate matches are
        // removed.
        for (Cookie cookie : (List<Cookie>) list) {
            MutableListUtils.removeAll(cookies, new androidx.fragment.app.j_2(3, cookie));
            cookies.add(cookie);
        }
    }

    @Override
    public final synchronized List loadForRequest(HttpUrl url) {
        // Entries that the y predicate selects are dropped before matching, so they are never
        // returned.
        MutableListUtils.removeAll(this.cookies, androidx.lifecycle.i0_2.y);
        ArrayList cookies = this.cookies;
        ArrayList matching = new ArrayList<>();
        for (Object cookie : cookies) {
            if (((Cookie) cookie).matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}

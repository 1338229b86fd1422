package b5;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp's CookieJar under its short name: c(url, cookies) keeps a response's cookies and
 * d(url) gives those for a request. OkHttp calls the long names, which hand on to them.
 */
public interface l_2 extends CookieJar {
    void c(r_2 url, List cookies);

    List d(r_2 url);

    @Override
    default void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        c(new r_2(url), cookies);
    }

    @Override
    @SuppressWarnings("unchecked")
    default List<Cookie> loadForRequest(HttpUrl url) {
        return d(new r_2(url));
    }
}

package b5;

import okhttp3.HttpUrl;

/** OkHttp's HttpUrl under the name PageUrl, as the article pages keep their links. */
public class PageUrl extends r_2 {
    public PageUrl(HttpUrl real) {
        super(real);
    }
}

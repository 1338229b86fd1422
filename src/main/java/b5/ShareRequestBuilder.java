package b5;

import okhttp3.HttpUrl;

/** OkHttp's HttpUrl.Builder under the name ShareRequestBuilder, with its long member names. */
public class ShareRequestBuilder extends q_2 {
    public ShareRequestBuilder() {
        super();
    }

    public ShareRequestBuilder(HttpUrl.Builder real) {
        super(real);
    }

    /** HttpUrl.Builder.parse (see q_2.e). */
    public final ShareRequestBuilder setUrl(r_2 base, String input) {
        e(base, input);
        return this;
    }

    public final ShareRequestBuilder addPathSegment(String segment) {
        real.addPathSegment(segment);
        return this;
    }

    public final PageUrl build() {
        return new PageUrl(real.build());
    }
}

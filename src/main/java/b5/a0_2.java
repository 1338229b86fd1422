package b5;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.TlsVersion;

/** Statics of OkHttp's RequestBody and TlsVersion under one short name. */
public final class a0_2 {
    private a0_2() {
    }

    /** RequestBody.create: text as a body of contentType. */
    public static RequestBody t(String text, MediaType contentType) {
        return RequestBody.create(text, contentType);
    }

    /** TlsVersion.forJavaName. */
    public static TlsVersion B(String javaName) {
        return TlsVersion.forJavaName(javaName);
    }
}

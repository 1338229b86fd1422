package j5;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

/** OkHttp's Platform under its short name: a is the current platform, b(trustManager) its chain cleaner. */
public final class l_2 {
    public static final l_2 a = new l_2(Platform.get());

    public final Platform real;

    public l_2(Platform real) {
        this.real = real;
    }

    public final CertificateChainCleaner b(X509TrustManager trustManager) {
        return real.buildCertificateChainCleaner(trustManager);
    }
}

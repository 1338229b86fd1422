package b5;

import okhttp3.CertificatePinner;
import okhttp3.internal.tls.CertificateChainCleaner;

/** OkHttp's CertificatePinner under its short name: b is its chain cleaner, or null. */
public final class g_2 {
    public final CertificatePinner real;
    public final e4.c_2 b;

    public g_2(CertificatePinner real) {
        this.real = real;
        CertificateChainCleaner cleaner = real.getCertificateChainCleaner$okhttp();
        this.b = cleaner != null ? new e4.c_2(cleaner) : null;
    }
}

/*
 * Wraps an OkHttp Handshake built from a TLS version, the real cipher suite behind an h_2 and the
 * certificate lists, and a() reads the peer certificates back from it.
 */
package b5;

import java.security.cert.Certificate;
import java.util.List;

import kotlin.jvm.functions.Function0;
import okhttp3.Handshake;
import okhttp3.TlsVersion;

/** OkHttp's Handshake under its short name: a() gives the peer's certificates. */
public final class n_2 {
    public final Handshake real;

    @SuppressWarnings("unchecked")
    public n_2(TlsVersion tlsVersion, h_2 cipherSuite, List localCertificates, Function0 peerCertificates) {
        // The raw list is cast unchecked, so wrong element types surface only when the
        // certificates are read.
        this.real = new Handshake(tlsVersion, cipherSuite.real, (List<Certificate>) localCertificates, peerCertificates);
    }

    public final List<Certificate> a() {
        return real.peerCertificates();
    }
}

/*
 * Certificate trust check that combines two X509 trust managers. Client chains are judged only by
 * the system manager, while server chains pass if either manager accepts them, the system one
 * being tried first. The accepted-issuer list is the two managers' lists joined in that order.
 */
package app.ui;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

import e4.Intrinsics;

public final class CompositeTrustManager implements X509TrustManager {
    public final X509TrustManager additionalTrustManager;
    public final X509TrustManager systemTrustManager;

    public CompositeTrustManager(X509TrustManager system, X509TrustManager additional) {
        Intrinsics.checkNotNullParameter(system, "system");
        Intrinsics.checkNotNullParameter(additional, "additional");
        this.systemTrustManager = system;
        this.additionalTrustManager = additional;
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // Client chains never reach the additional manager; a system rejection propagates to the
        // caller.
        this.systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        try {
            // If this throws, the system exception is discarded; the chain then passes if the
            // additional manager accepts it, and otherwise the caller sees the additional
            // manager's exception.
            this.systemTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            // Fall back to the additional trust store when the system one rejects the chain.
            this.additionalTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] acceptedIssuers = this.systemTrustManager.getAcceptedIssuers();
        Intrinsics.checkNotNullExpressionValue(acceptedIssuers, "getAcceptedIssuers(...)");
        X509Certificate[] acceptedIssuers2 = this.additionalTrustManager.getAcceptedIssuers();
        Intrinsics.checkNotNullExpressionValue(acceptedIssuers2, "getAcceptedIssuers(...)");
        int length = acceptedIssuers.length;
        int length2 = acceptedIssuers2.length;
        // System issuers come first, then the additional ones, with no duplicate removal: 3 system
        // and 2 additional issuers give a 5-element array with the additional ones at indexes 3
        // and 4.
        Object[] copyOf = Arrays.copyOf(acceptedIssuers, length + length2);
        System.arraycopy(acceptedIssuers2, 0, copyOf, length, length2);
        Intrinsics.checkNotNull(copyOf);
        return (X509Certificate[]) copyOf;
    }
}

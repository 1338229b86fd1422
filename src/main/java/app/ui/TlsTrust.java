/*
 * Pairs an SSL socket factory with an X509 trust manager as one value, compared and hashed field
 * by field.
 */
package app.ui;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import e4.Intrinsics;

public final class TlsTrust {
    public final SSLSocketFactory sockets;
    public final X509TrustManager manager;

    /**
     * The caller must pass a CompositeTrustManager, which is kept under the wider X509TrustManager
     * type.
     */
    public TlsTrust(SSLSocketFactory sSLSocketFactory, CompositeTrustManager trustManager) {
        this.sockets = sSLSocketFactory;
        this.manager = trustManager;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TlsTrust)) {
            return false;
        }
        TlsTrust other = (TlsTrust) obj;
        return Intrinsics.areEqual(this.sockets, other.sockets) && Intrinsics.areEqual(this.manager, other.manager);
    }

    public final int hashCode() {
        // Calls hashCode on both fields, so neither may be null when the object is hashed, even
        // though equals tolerates nulls.
        return this.manager.hashCode() + (this.sockets.hashCode() * 31);
    }

    public final String toString() {
        return "Trust(sockets=" + this.sockets + ", manager=" + this.manager + ")";
    }
}

/*
 * Supplies HTTP clients with an explicit TLS socket factory and trust manager on devices below API
 * 24. wrapWithTls derives one such client per fallback client and caches it in a weak map, so
 * repeated requests reuse it and the entry can be dropped once the fallback is unreachable. On API
 * 24 and above, or while appContext is unset, the fallback is returned unchanged.
 * createTrustManager builds X509 trust managers from a key store.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.WeakHashMap;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class TlsSupport {
    /**
     * Volatile because wrapWithTls reads it without a lock; while it is null, no wrapping takes
     * place.
     */
    public static volatile Context appContext;
    public static final c4.e_2 tlsClientHolder = new c4.e_2(ServiceFactory.tlsProvider);
    public static final WeakHashMap socketFactoryCache = new WeakHashMap();
    public static final c4.e_2 clientFactoryHolder = new c4.e_2(ServiceFactory.kindNineteen);
    public static final EmptyCallbacks helper = new EmptyCallbacks();

    public static final X509TrustManager createTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        instance.init(keyStore);
        TrustManager[] trustManagers = instance.getTrustManagers();
        e4.c_2.h(trustManagers, "getTrustManagers(...)");
        // Only the X509 trust managers from the factory's list are kept.
        ArrayList arrayList = new ArrayList();
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                arrayList.add(trustManager);
            }
        }
        return (X509TrustManager) d4.m_2.o0(arrayList);
    }

    public static b5.v_2 wrapWithTls(b5.v_2 fallback, okhttp3.Request request) {
        boolean changed;
        e4.c_2.i(fallback, "fallback");
        e4.c_2.i(request, "request");
        if (appContext == null || Build.VERSION.SDK_INT >= 24) {
            return fallback;
        }
        TlsTrust tlsTrust = (TlsTrust) clientFactoryHolder.a();
        WeakHashMap weakHashMap = socketFactoryCache;
        b5.v_2 client;
        // WeakHashMap is not thread-safe, so lookup and insert share one lock, which also stops
        // two threads from building clients for the same fallback.
        synchronized (weakHashMap) {
            client = (b5.v_2) weakHashMap.get(fallback);
            if (client == null) {
                b5.u_2 builder = new b5.u_2(fallback);
                SSLSocketFactory sslSocketFactory = tlsTrust.sockets;
                X509TrustManager trustManager = tlsTrust.manager;
                e4.c_2.i(sslSocketFactory, "sslSocketFactory");
                e4.c_2.i(trustManager, "trustManager");
                // builder.C is cleared only when the socket factory or the trust manager differs
                // from what the builder already holds.
                if (e4.c_2.b(sslSocketFactory, builder.p) && e4.c_2.b(trustManager, builder.q)) {
                    changed = false;
                } else {
                    changed = true;
                }
                if (changed) {
                    builder.C = null;
                }
                builder.p = sslSocketFactory;
                j5.l_2 platform = j5.l_2.a;
                builder.v = j5.l_2.a.b(trustManager);
                builder.q = trustManager;
                client = new b5.v_2(builder);
                weakHashMap.put(fallback, client);
            }
        }
        return client;
    }

    /** The client a request goes through: wrapWithTls under the name the call factory uses. */
    public static b5.v_2 clientFor(b5.v_2 fallback, okhttp3.Request request) {
        return wrapWithTls(fallback, request);
    }

    public static b5.v_2 getTlsClient() {
        return (b5.v_2) tlsClientHolder.a();
    }
}

/*
 * Supplies objects on demand through c(), with each instance fixed to one integer kind. Kinds 1
 * and 2 create an ApiService and a TaskExecutor, kinds 4, 18 and 20 build HTTP clients with
 * differing timeouts, and kind 19 assembles TLS trust for two host families from bundled root
 * certificates; many other kinds just return Unit. Kinds that build objects create new ones on
 * every call, and nothing is cached here. Kind 19 needs TlsSupport.appContext to be set
 * beforehand.
 */
package app.ui;

import android.content.Context;

import com.bridador.mobile.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class ServiceFactory extends p4.g_2 implements o4.a_2 {
    /**
     * kind picks the branch in c() and in buildHttpClient; in c(), any value without its own case
     * returns the current time in whole seconds.
     */
    public final int kind;
    /**
     * The static instances cover kinds 1 to 13 and 16 to 25; kinds 0, 14 and 15 exist only through
     * the public constructor.
     */
    public static final ServiceFactory apiServiceProvider = new ServiceFactory(1);
    public static final ServiceFactory taskExecutorProvider = new ServiceFactory(2);
    public static final ServiceFactory unitProviderThree = new ServiceFactory(3);
    public static final ServiceFactory longTimeoutProvider = new ServiceFactory(4);
    public static final ServiceFactory kindFive = new ServiceFactory(5);
    public static final ServiceFactory kindSix = new ServiceFactory(6);
    public static final ServiceFactory kindSeven = new ServiceFactory(7);
    public static final ServiceFactory kindEight = new ServiceFactory(8);
    public static final ServiceFactory kindNine = new ServiceFactory(9);
    public static final ServiceFactory kindTen = new ServiceFactory(10);
    public static final ServiceFactory kindEleven = new ServiceFactory(11);
    public static final ServiceFactory kindTwelve = new ServiceFactory(12);
    /** The action of a status view that offers none (the magazine's loading view): it does nothing. */
    public static final ServiceFactory DEFAULT_ACTION = new ServiceFactory(13);
    public static final ServiceFactory kindSixteen = new ServiceFactory(16);
    public static final ServiceFactory kindSeventeen = new ServiceFactory(17);
    public static final ServiceFactory tlsProvider = new ServiceFactory(18);
    public static final ServiceFactory kindNineteen = new ServiceFactory(19);
    public static final ServiceFactory kindTwenty = new ServiceFactory(20);
    public static final ServiceFactory kindTwentyOne = new ServiceFactory(21);
    public static final ServiceFactory kindTwentyTwo = new ServiceFactory(22);
    public static final ServiceFactory kindTwentyThree = new ServiceFactory(23);
    public static final ServiceFactory kindTwentyFour = new ServiceFactory(24);
    public static final ServiceFactory kindTwentyFive = new ServiceFactory(25);

    public ServiceFactory(int i) {
        super(0);
        this.kind = i;
    }

    /**
     * Kind 4 starts from TlsSupport.getTlsClient() and passes 35 seconds to the builder's a(...).
     * Kind 18 starts from an empty builder with 25 seconds. Every other kind, including 20, starts
     * from the TLS client with 15 seconds.
     */
    public final b5.v_2 buildHttpClient() {
        switch (this.kind) {
            case 4:
                b5.v_2 tlsClient = TlsSupport.getTlsClient();
                b5.u_2 okHttpClientBuilder = new b5.u_2(tlsClient);
                okHttpClientBuilder.a(35L, TimeUnit.SECONDS);
                return new b5.v_2(okHttpClientBuilder);
            case 18:
                b5.u_2 okHttpClientBuilder2 = new b5.u_2();
                okHttpClientBuilder2.a(25L, TimeUnit.SECONDS);
                return new b5.v_2(okHttpClientBuilder2);
            default:
                b5.v_2 tlsClient2 = TlsSupport.getTlsClient();
                b5.u_2 okHttpClientBuilder3 = new b5.u_2(tlsClient2);
                okHttpClientBuilder3.a(15L, TimeUnit.SECONDS);
                return new b5.v_2(okHttpClientBuilder3);
        }
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                b5.v_2 tlsClient = TlsSupport.getTlsClient();
                // Kind 1 hands the client from TlsSupport.getTlsClient() to a new ApiService on
                // each call.
                return new ApiService(tlsClient);
            case 2:
                return new TaskExecutor();
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return buildHttpClient();
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6:
                return kotlin.Unit.INSTANCE;
            case 7:
                return kotlin.Unit.INSTANCE;
            case 8:
                return kotlin.Unit.INSTANCE;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                return kotlin.Unit.INSTANCE;
            case 11:
                return kotlin.Unit.INSTANCE;
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                return kotlin.Unit.INSTANCE;
            case 14:
                return kotlin.Unit.INSTANCE;
            case 15:
                return kotlin.Unit.INSTANCE;
            case 16:
                return kotlin.Unit.INSTANCE;
            case 17:
                return kotlin.Unit.INSTANCE;
            case 18:
                return buildHttpClient();
            case 19:
                try {
                    c4.e_2 tlsClientHolder = TlsSupport.tlsClientHolder;
                    Context context = TlsSupport.appContext;
                    // Without an app context the bundled certificates cannot be read, so this
                    // fails fast with IllegalStateException, which the outer catch rethrows
                    // unchanged.
                    if (context == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // createTrustManager(null) is built once and shared as the first half of each
                    // family's composite manager.
                    X509TrustManager createTrustManager = TlsSupport.createTrustManager(null);
                    // Each host family gets the system trust plus its own bundled root certificate.
                    c4.b_2[] pairArr = {new c4.b_2("tavoos", Integer.valueOf(R.raw.certum_trusted_root_ca)), new c4.b_2("bridador", Integer.valueOf(R.raw.isrg_root_x1))};
                    for (c4.b_2 pair : (List<c4.b_2>) g4.f_2.J(pairArr)) {
                        String str5 = (String) pair.q;
                        int intValue = ((Number) pair.r).intValue();
                        // Each family gets its own new keystore; load(null) initializes it empty,
                        // so it ends up holding only the one certificate stored under the family
                        // key.
                        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                        keyStore.load(null);
                        InputStream openRawResource = context.getResources().openRawResource(intValue);
                        Certificate generateCertificate;
                        // The stream is passed to g4.g_2.g on both paths: with the failure before
                        // it propagates, or with null after a successful parse.
                        try {
                            generateCertificate = CertificateFactory.getInstance("X.509").generateCertificate(openRawResource);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                g4.g_2.g(openRawResource, th);
                            }
                        }
                        g4.g_2.g(openRawResource, null);
                        keyStore.setCertificateEntry(str5, generateCertificate);
                        X509TrustManager createTrustManager2 = TlsSupport.createTrustManager(keyStore);
                        CompositeTrustManager compositeTrustManager = new CompositeTrustManager(createTrustManager, createTrustManager2);
                        // A TLS context initialized with only the composite manager yields the
                        // family's socket factory; the null key managers and random source leave
                        // those to provider defaults. The factory is stored with its manager under
                        // the family key.
                        SSLContext sSLContext2 = SSLContext.getInstance("TLS");
                        sSLContext2.init(null, new X509TrustManager[]{compositeTrustManager}, null);
                        SSLSocketFactory socketFactory = sSLContext2.getSocketFactory();
                        e4.c_2.h(socketFactory, "getSocketFactory(...)");
                        linkedHashMap.put(str5, new TlsTrust(socketFactory, compositeTrustManager));
                    }
                    // Both entries are looked up by the keys the loop used. The result pairs a
                    // HostSwitchingSocketFactory, built over the default factory and the two
                    // family factories, with a composite of the two family managers.
                    TlsTrust tlsTrust = (TlsTrust) d4.r_2.h0(linkedHashMap, "bridador");
                    TlsTrust tlsTrust2 = (TlsTrust) d4.r_2.h0(linkedHashMap, "tavoos");
                    SSLSocketFactory socketFactory2 = SSLContext.getDefault().getSocketFactory();
                    e4.c_2.h(socketFactory2, "getSocketFactory(...)");
                    return new TlsTrust(new HostSwitchingSocketFactory(socketFactory2, tlsTrust.sockets, tlsTrust2.sockets), new CompositeTrustManager(tlsTrust.manager, tlsTrust2.manager));
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            case 20:
                return buildHttpClient();
            case 21:
                return kotlin.Unit.INSTANCE;
            case 22:
                return kotlin.Unit.INSTANCE;
            case 23:
                return kotlin.Unit.INSTANCE;
            case 24:
                return kotlin.Unit.INSTANCE;
            default:
                // Reached by kind 25 and by any other unlisted value: integer division truncates
                // milliseconds to seconds, so 12345678 ms becomes 12345.
                return Long.valueOf(System.currentTimeMillis() / 1000);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th), so the
        // compiler sees that the branch ends.
        throw (T) thrown;
    }
}

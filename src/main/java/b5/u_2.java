package b5;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * OkHttp's OkHttpClient.Builder under its short name. The fields are the builder's settings as
 * the shrunk code writes them (p socket factory, q trust manager, v chain cleaner, C route
 * database, x connect and y read timeout in milliseconds); b() hands them on to the real builder.
 */
public class u_2 {
    public final OkHttpClient.Builder real;
    public SSLSocketFactory p;
    public X509TrustManager q;
    public CertificateChainCleaner v;
    public RouteDatabase C;
    public int x;
    public int y;

    public u_2() {
        this(new OkHttpClient.Builder());
    }

    /** A builder starting from client's settings. */
    public u_2(OkHttpClient client) {
        this(client.newBuilder());
    }

    private u_2(OkHttpClient.Builder real) {
        this.real = real;
        this.p = real.getSslSocketFactoryOrNull$okhttp();
        this.q = real.getX509TrustManagerOrNull$okhttp();
        this.v = real.getCertificateChainCleaner$okhttp();
        this.C = real.getRouteDatabase$okhttp();
        this.x = real.getConnectTimeout$okhttp();
        this.y = real.getReadTimeout$okhttp();
    }

    /** OkHttpClient.Builder.callTimeout: the limit for a whole call. */
    public final u_2 a(long timeout, TimeUnit unit) {
        real.callTimeout(timeout, unit);
        return this;
    }

    /** The real builder with the fields written back. */
    public OkHttpClient.Builder b() {
        real.setSslSocketFactoryOrNull$okhttp(p);
        real.setX509TrustManagerOrNull$okhttp(q);
        real.setCertificateChainCleaner$okhttp(v);
        real.setRouteDatabase$okhttp(C);
        real.setConnectTimeout$okhttp(x);
        real.setReadTimeout$okhttp(y);
        return real;
    }
}

/*
 * Implements several callback interfaces with bodies that do nothing, except a(), which sends a
 * request through the client TlsSupport.clientFor picks for it; the constructor's arguments are
 * ignored.
 */
package app.ui;

public final class EmptyCallbacks implements b5.d_2, e0.n_2, s0.s_2, y0.g_2, t0.b_2 {
    public EmptyCallbacks(m0.b_2 source, long j) {
    }

    /** The shared instance that TlsSupport keeps, with no source. */
    public EmptyCallbacks() {
    }

    @Override
    public f5.i_2 a(okhttp3.Request request) {
        return TlsSupport.clientFor(TlsSupport.getTlsClient(), request).a(request);
    }

    @Override
    public void b(Object obj) {
        ((m0.c_2) obj).getClass();
    }

    @Override
    public void d(d0.c_2 item) {
        int n = u0.h_2.n;
    }

    @Override
    public void e(b0.v0_2 value) {
        int n = u0.h_2.n;
    }

    @Override
    public void h(r3.n0_2 event) {
    }
}

/*
 * Handles one finished HTTP call for a list of resolved images. In a, a non-success status or a
 * missing body fails, and the body is read in 8192-byte steps up to one byte past 2 MB. A body
 * longer than 2,097,152 bytes fails. Otherwise it is decoded with v4.a_2.a and parsed by l3.a_2.j
 * together with response.q.a.i. g4.g_2.g receives the response and the error, or null, on both
 * paths. Any failure becomes null, and the value goes to callback.l only when callback.a() is
 * true. In b, an I/O failure passes null in the same way.
 */
package app.ui;

import java.io.IOException;

/** Reads a response body of at most 2 MB and resumes the continuation with the parsed list, or
 *  with null on any failure. */
public final class ResponseParser2 implements b5.f_2 {
    public ResponseParser2(w4.j_2 continuation, SeekPreviewController seekPreviewController) {
        this.callback = continuation;
        this.parser = seekPreviewController;
    }

    @Override
    public final void a(f5.i_2 call, b5.c0_2 response) {
        Object result;
        try {
            try {
                if (!response.f()) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                b5.e0_2 body = response.w;
                if (body == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                n5.u_2 source = ((b5.d0_2) body).s;
                n5.f_2 buffer = new n5.f_2();
                // Reads one byte past the limit so an oversized body can be detected.
                while (buffer.r < 2097153 && source.F(buffer, Math.min(8192L, 2097153 - buffer.r)) != -1L) {
                }
                byte[] bytes = buffer.n(buffer.r);
                // A body of exactly 2,097,152 bytes ends at end of input and is parsed. A 3 MB
                // body stops at 2,097,153 bytes and fails.
                if (bytes.length <= 2097152) {
                    result = l3.a_2.j(new String(bytes, v4.a_2.a), response.q.a.i);
                } else {
                    throw new IllegalStateException("Check failed.".toString());
                }
            } catch (Throwable th) {
                g4.g_2.g(response, th);
                throw th;
            }
            g4.g_2.g(response, null);
        } catch (Throwable th) {
            result = g4.f_2.s(th);
        }
        // A failure result becomes null, so the callback never receives the error itself.
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        final ResolvedImageList resolvedImageList = (ResolvedImageList) result;
        w4.i_2 callback = this.callback;
        if (callback.a()) {
            callback.l(resolvedImageList);
        }
    }

    @Override
    public final void b(f5.i_2 call, IOException iOException) {
        final w4.i_2 callback = this.callback;
        if (callback.a()) {
            callback.l(null);
        }
    }

    public final w4.i_2 callback;
    public final SeekPreviewController parser;

}

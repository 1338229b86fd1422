/*
 * Bridges a callback-style HTTP call to a waiting continuation. On a response it runs block on it
 * and resumes with the block's result; on an IOException it resumes with that exception as a
 * failure.
 */
package app.ui;

import java.io.IOException;

public final class ResponseCallback implements b5.f_2 {

    public final w4.i_2 continuation;

    public final o4.l_2 block;

    public ResponseCallback(w4.j_2 continuation, o4.l_2 block) {
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public final void a(f5.i_2 call, b5.c0_2 response) {
        Object result;
        try {
            try {
                // If block throws, g4.g_2.g receives the response and the throwable. The outer
                // catch then catches the rethrow and turns it into a failure value.
                result = block.b(response);
            } catch (Throwable th) {
                // Close the response with the failure as cause, then rethrow.
                g4.g_2.g(response, th);
                throw th;
            }
            // On success, g4.g_2.g receives the response with null before the result is sent on.
            g4.g_2.g(response, null);
        } catch (Throwable th) {
            result = g4.f_2.s(th);
        }
        if (c4.d_2.a(result) != null) {
            result = g4.f_2.s(c4.d_2.a(result));
        }
        // Each callback resumes the continuation exactly once, with either the block's value or a
        // failure.
        continuation.l(result);
    }

    @Override
    public final void b(f5.i_2 call, IOException e) {
        e4.c_2.i(call, "call");
        Object failure = g4.f_2.s(e);
        continuation.l(failure);
    }
}

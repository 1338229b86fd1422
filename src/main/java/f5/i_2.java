package f5;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * OkHttp's RealCall under its short name: d() cancels it, f() runs it and e(callback) queues it.
 * Every call hands on to the OkHttp call it wraps.
 */
public final class i_2 implements b5.e_2 {
    public final Call real;

    public i_2(Call real) {
        this.real = real;
    }

    /** The call itself when it already is an i_2, else one wrapping it. */
    public static i_2 of(Call call) {
        return call instanceof i_2 ? (i_2) call : new i_2(call);
    }

    public void d() {
        real.cancel();
    }

    public b5.c0_2 f() throws IOException {
        return new b5.c0_2(real.execute());
    }

    public void e(Callback callback) {
        real.enqueue(callback);
    }

    @Override
    public Request request() {
        return real.request();
    }

    @Override
    public Response execute() throws IOException {
        return real.execute();
    }

    @Override
    public void enqueue(Callback callback) {
        real.enqueue(callback);
    }

    @Override
    public void cancel() {
        real.cancel();
    }

    @Override
    public boolean isExecuted() {
        return real.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return real.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return real.timeout();
    }

    @Override
    public i_2 clone() {
        return new i_2(real.clone());
    }
}

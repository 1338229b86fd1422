package b5;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp's Callback under its short name: a(call, response) gets the response and b(call, error)
 * the failure. OkHttp calls the long names, which hand on to them.
 */
public interface f_2 extends Callback {
    void a(f5.i_2 call, c0_2 response);

    void b(f5.i_2 call, IOException error);

    @Override
    default void onResponse(Call call, Response response) {
        a(f5.i_2.of(call), new c0_2(response));
    }

    @Override
    default void onFailure(Call call, IOException error) {
        b(f5.i_2.of(call), error);
    }
}

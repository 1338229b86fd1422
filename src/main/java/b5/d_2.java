package b5;

import okhttp3.Call;
import okhttp3.Request;

/** OkHttp's Call.Factory under its short name: a(request) makes the call. */
public interface d_2 extends Call.Factory {
    f5.i_2 a(Request request);

    @Override
    default Call newCall(Request request) {
        return a(request);
    }
}

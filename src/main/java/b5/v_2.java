package b5;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** OkHttp's OkHttpClient under its short name: built from a u_2, and a(request) makes a call. */
public class v_2 extends OkHttpClient {
    public v_2(u_2 builder) {
        super(builder.b());
    }

    /** OkHttpClient.newCall. */
    public final f5.i_2 a(Request request) {
        return new f5.i_2(newCall(request));
    }
}

package b5;

import java.io.IOException;

import okhttp3.ResponseBody;

/** OkHttp's ResponseBody under its short name: g() reads it whole as text. */
public class e0_2 {
    public final ResponseBody real;

    public e0_2(ResponseBody real) {
        this.real = real;
    }

    public final String g() throws IOException {
        return real.string();
    }
}

package b5;

import java.io.IOException;

import okhttp3.ResponseBody;

/** OkHttp's ResponseBody under its short name: g() reads it whole as text. */
public class e0_2 {
    public final ResponseBody real;

    public e0_2(ResponseBody real) {
        this.real = real;
    }

    /** As in Kotlin, a read failure (IOException) is thrown without being declared. */
    public final String g() {
        try {
            return real.string();
        } catch (IOException e) {
            throw e0_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

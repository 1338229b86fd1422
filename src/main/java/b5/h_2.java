package b5;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CipherSuite;

/**
 * OkHttp's CipherSuite under its short name: d holds the suites by Java name, and b is the
 * companion whose lookup (cipherSuiteForName) the app keeps in ApiUtils.
 */
public final class h_2 {
    public static final Map<String, h_2> d = new LinkedHashMap<>();
    public static final app.lists.ApiUtils b = new app.lists.ApiUtils();

    public final CipherSuite real;

    public h_2(String javaName) {
        this.real = CipherSuite.forJavaName(javaName);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}

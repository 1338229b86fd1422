/*
 * Checks a device-login response against the server it came from and turns it into a
 * QrLoginChallenge. Each failed check throws IllegalStateException with "Check failed.", and
 * missing JSON keys or malformed URIs escape through sneakyThrow as their own exceptions. Callers
 * therefore get either a fully checked challenge or a throw.
 */
package app.ui;

import java.net.URI;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class DeviceCodeParser {
    public static final DeviceCodeParser INSTANCE = new DeviceCodeParser();

    public static QrLoginChallenge parseDeviceCode(String baseUrl, JSONObject response) {
        try {
            boolean sameOrigin;
            CharSequence pendingUserCode;
            CharSequence validUserCode;
            if (e4.c_2.b(response.optString("status"), "success")) {
                JSONObject data = response.getJSONObject("data");
                String deviceCode = data.getString("device_code");
                String userCode = data.getString("user_code");
                String verificationUri = data.getString("verification_uri");
                URI uri = new URI(verificationUri);
                URI baseUri = new URI(baseUrl);
                boolean isHttps = e4.c_2.b(uri.getScheme(), "https");
                boolean validPath = false;
                // The verification URI must be https, must match the base URL's host and port, and
                // must carry no user info; getPort gives -1 when no port is written, so a URI
                // without a port fails against a base that writes :443.
                if (!isHttps || !e4.c_2.b(uri.getHost(), baseUri.getHost()) || uri.getPort() != baseUri.getPort() || uri.getUserInfo() != null) {
                    sameOrigin = false;
                } else {
                    sameOrigin = true;
                }
                if (!sameOrigin) {
                    throw new IllegalStateException("Check failed.");
                }
                e4.c_2.f(deviceCode);
                // The device code must be exactly 64 ASCII letters or digits, and the user code
                // exactly 16 lowercase letters or digits; a failure in either leads to the same
                // throw.
                Pattern compile = Pattern.compile("[A-Za-z0-9]{64}");
                e4.c_2.h(compile, "compile(...)");
                if (compile.matcher(deviceCode).matches()) {
                    pendingUserCode = userCode;
                } else {
                    pendingUserCode = null;
                }
                if (pendingUserCode != null) {
                    Pattern compile2 = Pattern.compile("[a-z0-9]{16}");
                    e4.c_2.h(compile2, "compile(...)");
                    if (compile2.matcher(userCode).matches()) {
                        validUserCode = userCode;
                    } else {
                        validUserCode = null;
                    }
                } else {
                    validUserCode = null;
                }
                if (validUserCode == null) {
                    throw new IllegalStateException("Check failed.");
                }
                // The path must be exactly /tv/link/ followed by the user code, with no query or
                // fragment.
                if (e4.c_2.b(uri.getPath(), "/tv/link/" + userCode) && uri.getQuery() == null && uri.getFragment() == null) {
                    validPath = true;
                }
                if (!validPath) {
                    throw new IllegalStateException("Check failed.");
                }
                int expiresIn = data.getInt("expires_in");
                // expires_in must lie between 1 and 600 inclusive, so 0 or 601 fails.
                if (!(1 <= expiresIn && expiresIn < 601)) {
                    throw new IllegalStateException("Check failed.");
                }
                e4.c_2.f(userCode);
                e4.c_2.f(verificationUri);
                // interval falls back to 5 when the key is absent.
                return new QrLoginChallenge(deviceCode, userCode, verificationUri, expiresIn, e4.c_2.m(data.optInt("interval", 5), 5, 30));
            }
            throw new IllegalStateException("Check failed.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON and URI exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Checks DeviceCodeParser.parseDeviceCode against a plain-http loopback base, feeding it success
 * answers from answer that differ only in link, expiry and poll interval. One valid answer is
 * parsed and read. Four links and one expiry must each raise IllegalStateException.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The temporary-link answer is taken only for a link to the app's own server, in the expected form. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCodeParserTest {
    /**
     * DEVICE is the two-character pair repeated 32 times, 64 characters in all; USER also ends
     * every link, so only the link's other parts vary.
     */
    private static final String DEVICE = "A1".repeat(32), USER = "ab12cd34ef56gh78";

    /**
     * Wraps the fields in the status and data envelope the parser reads.
     */
    private static JSONObject answer(String uri, int expires, int interval) throws Exception {
        return new JSONObject().put("status", "success").put("data", new JSONObject().put("device_code", DEVICE)
                .put("user_code", USER).put("verification_uri", uri).put("expires_in", expires).put("interval", interval));
    }

    @Test
    public void acceptsOwnLinkOnly() throws Exception {
        QrLoginChallenge ok = DeviceCodeParser.parseDeviceCode("http://127.0.0.1:8080/", answer("https://127.0.0.1:8080/tv/link/" + USER, 600, 99));
        assertEquals(USER, ok.userCode);
        // The interval of 99 sent comes back as 30, so the parser does not take that value as
        // given.
        assertEquals(30, ok.interval);
        // Refused in turn: plain http, another host, an added query, and a user part before the
        // host; the accepted link is https although the base is http.
        String[] refused = {"http://127.0.0.1:8080/tv/link/" + USER, "https://other.example:8080/tv/link/" + USER,
                "https://127.0.0.1:8080/tv/link/" + USER + "?next=x", "https://u@127.0.0.1:8080/tv/link/" + USER};
        for (String uri : refused) {
            try {
                DeviceCodeParser.parseDeviceCode("http://127.0.0.1:8080/", answer(uri, 300, 5));
                fail(uri);
            } catch (IllegalStateException expected) {
                // refused
            }
        }
        // 600 seconds passes above, so this marks 601 as just past the expiry the parser allows.
        try {
            DeviceCodeParser.parseDeviceCode("http://127.0.0.1:8080/", answer("https://127.0.0.1:8080/tv/link/" + USER, 601, 5));
            fail("expiry 601");
        } catch (IllegalStateException expected) {
            // refused
        }
    }
}

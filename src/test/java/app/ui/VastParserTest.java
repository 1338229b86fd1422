/*
 * Runs VastParser.resolveVast through runBlocking, with a fetch that answers from a map of URI to
 * VAST document and a hop callback that does nothing. The first case chains one wrapper to an
 * inline ad. The second chains three wrappers before the same inline ad and expects no result.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

/** VAST resolution: wrappers merged into the inline ad, the media and skip offset it picks, and the hop limit. */
public class VastParserTest {
    /**
     * %s is filled with the path of the next document, which is how the cases chain wrappers; its
     * own impression and start tracking are there to be merged.
     */
    private static final String WRAPPER = "<VAST version=\"3.0\"><Ad><Wrapper><VASTAdTagURI>http://ads.test/%s</VASTAdTagURI>"
            + "<Impression>http://ads.test/imp-wrapper</Impression>"
            + "<Creatives><Creative><Linear><TrackingEvents><Tracking event=\"start\">http://ads.test/start-wrapper</Tracking>"
            + "</TrackingEvents></Linear></Creative></Creatives></Wrapper></Ad></VAST>";
    /**
     * Offers a webm at bitrate 4000 and mp4 files at 500 and 1200, with a 20-second duration and a
     * 25% skip offset.
     */
    private static final String INLINE = "<VAST version=\"3.0\"><Ad><InLine><Impression>http://ads.test/imp-inline</Impression>"
            + "<Creatives><Creative><Linear skipoffset=\"25%\"><Duration>00:00:20</Duration>"
            + "<TrackingEvents><Tracking event=\"start\">http://ads.test/start-inline</Tracking></TrackingEvents>"
            + "<MediaFiles><MediaFile type=\"video/webm\" bitrate=\"4000\">http://ads.test/hi.webm</MediaFile>"
            + "<MediaFile type=\"video/mp4\" bitrate=\"500\">http://ads.test/low.mp4</MediaFile>"
            + "<MediaFile type=\"video/mp4\" bitrate=\"1200\">http://ads.test/mid.mp4</MediaFile>"
            + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";

    private static VastLinear resolve(Map<String, String> documents) throws InterruptedException {
        Function2<Integer, VastParser.AbstractItem, kotlin.Unit> hops = (hop, item) -> kotlin.Unit.INSTANCE;
        Function2<String, Object, Object> fetch = (uri, continuation) -> documents.get(uri);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> VastParser.INSTANCE.resolveVast("http://ads.test/a", hops, (Function2) fetch, continuation));
    }

    @Test
    public void mergesWrappersPicksMp4AndStopsAfterThreeHops() throws InterruptedException {
        VastLinear ad = resolve(Map.of("http://ads.test/a", String.format(WRAPPER, "b"), "http://ads.test/b", INLINE));
        // The webm is passed over despite the highest bitrate, and of the two mp4 files the 1200
        // one wins over 500.
        assertEquals("http://ads.test/mid.mp4", ad.mediaUrl);
        // 25% of the 00:00:20 duration: 20000 ms × 0.25 = 5000 ms.
        assertEquals(Long.valueOf(5000), ad.skipOffsetMs);
        // Impressions list the inline ad's first, then the wrapper's.
        assertEquals(Arrays.asList("http://ads.test/imp-inline", "http://ads.test/imp-wrapper"), ad.impressions);
        // Start tracking is ordered the other way: the wrapper's first.
        assertEquals(Arrays.asList("http://ads.test/start-wrapper", "http://ads.test/start-inline"), ad.tracking.get("start"));

        // Reaching the inline ad here takes three wrapper hops, a to b to c to d, and gives null,
        // while one hop succeeded above.
        assertNull(resolve(Map.of("http://ads.test/a", String.format(WRAPPER, "b"), "http://ads.test/b", String.format(WRAPPER, "c"),
                "http://ads.test/c", String.format(WRAPPER, "d"), "http://ads.test/d", INLINE)));
    }
}

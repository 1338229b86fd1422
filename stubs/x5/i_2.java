package x5;

import org.json.JSONObject;

/** Stand-in for the analytics tracker SDK's Packet under the short name the app makes it by. */
public final class i_2 extends batch.BatchItem {
    public i_2(String targetUrl, JSONObject body, int size) {
        super(targetUrl, body, size);
    }
}

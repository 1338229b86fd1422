package batch;

import org.json.JSONObject;

/**
 * Stand-in for the analytics tracker SDK's Packet: one upload to targetUrl, its JSON body (null for
 * a plain GET) and how many hits it carries (size).
 */
public class BatchItem {
    public final String targetUrl;
    public final JSONObject body;
    public final int size;

    public BatchItem(String targetUrl, JSONObject body, int size) {
        this.targetUrl = targetUrl;
        this.body = body;
        this.size = size;
    }
}

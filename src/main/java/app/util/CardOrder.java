package app.util;

import java.util.Comparator;

import org.json.JSONObject;

import app.ui.OfflineEntry;

/**
 * Orderings of card lists, chosen by kind: 11 puts a guest's continue-watching records (address,
 * record) most recently updated first, by the record's "updated_at" (milliseconds; records without
 * it go last); any other kind puts offline entries most recently added first.
 */
public class CardOrder implements Comparator<Object> {
    public final int kind;

    public CardOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 11:
                return Long.compare(updatedAt(second), updatedAt(first));
            default:
                return Long.compare(((OfflineEntry) second).download.startTimeMs, ((OfflineEntry) first).download.startTimeMs);
        }
    }

    private static long updatedAt(Object pair) {
        return ((JSONObject) ((kotlin.Pair<?, ?>) pair).getSecond()).optLong("updated_at");
    }
}

package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Kotlin's collection functions under this class's names, with the home feed's JSON helpers. */
public final class CollectionHelpers extends collections.ListUtils {
    private CollectionHelpers() {
    }

    /** CollectionsKt.lastIndex. */
    public static int lastIndex(List<?> list) {
        return getLastIndex(list);
    }

    /** The objects of a JSON array in order (see collections.ListUtils.items). */
    public static ArrayList<JSONObject> toObjects(JSONArray array) {
        return items(array);
    }

    /** Whether a link's query turns flag on: its value is "1" or "true". */
    public static boolean flagOf(Map<String, String> query, String flag) {
        String value = query.get(flag);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}

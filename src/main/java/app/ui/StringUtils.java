package app.ui;

import org.json.JSONObject;

/** Kotlin's string functions under this package's holder name, with the JSON text field read. */
public final class StringUtils extends text.StringUtils {
    private StringUtils() {
    }

    /** The trimmed text of key in item; a missing key or the text "null" gives "". */
    public static String stringField(JSONObject item, String key) {
        String value = item.optString(key).trim();
        return value.equalsIgnoreCase("null") ? "" : value;
    }
}

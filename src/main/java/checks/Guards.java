package checks;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Kotlin's Intrinsics.areEqual as same(), and the home feed's anchor box lookup. */
public final class Guards extends e4.Intrinsics {
    private Guards() {
    }

    /** Intrinsics.areEqual. */
    public static boolean same(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * The index of the home feed's anchor box: the first box with the "horizontal" template that
     * has items, or -1 when there is none.
     */
    public static int anchorIndex(List boxes) {
        int index = 0;
        for (Object element : boxes) {
            JSONObject box = (JSONObject) element;
            JSONArray items = box.optJSONArray("items");
            if (same(box.optString("template"), "horizontal") && items != null && items.length() > 0) {
                return index;
            }
            index++;
        }
        return -1;
    }
}

package g4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kotlin's collection and result functions under this class's names, with the app's JSON list,
 * percent text and sign-in code helpers.
 */
public final class CollectionUtils extends collections.ListUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.lastIndex. */
    public static int A(List<?> list) {
        return getLastIndex(list);
    }

    /** CollectionsKt.indices. */
    public static s4.IndexRange getIndices(Collection<?> collection) {
        return new s4.IndexRange(0, collection.size() - 1);
    }

    /** ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlinx's CoroutineScope.cancel. */
    public static void f(CoroutineScope scope) {
        f_2.f(scope);
    }

    /** The objects of a JSON array in order (see collections.ListUtils.items). */
    public static ArrayList<JSONObject> toIterable(JSONArray array) {
        return items(array);
    }

    /** The objects of a JSON array in order (see collections.ListUtils.items). */
    public static ArrayList<JSONObject> jsonObjects(JSONArray array) {
        return items(array);
    }

    /** A percentage rounded to a whole number, in Persian digits: 37.6 gives "۳۸". */
    public static String formatPercent(double percent) {
        return e4.c_2.persianDigits(Math.round(percent));
    }

    /** The four-digit verification code typed in text, in ASCII digits, or null when it is not one. */
    public static String parseCode(String text) {
        return f_2.l(text);
    }
}

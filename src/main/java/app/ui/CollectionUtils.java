package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;

import com.bumptech.glide.util.Executors;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kotlin's collection functions and kotlinx's ensureActive under this package's holder name, with
 * the home and collections screens' JSON list helpers and Glide's main-thread executor.
 */
public final class CollectionUtils extends collections.ListUtils {
    /** Glide's main-thread executor, for image results delivered to views. */
    public static final Executor callbackExecutor = Executors.mainThreadExecutor();

    private CollectionUtils() {
    }

    /** kotlinx's CoroutineScope.ensureActive. */
    public static void checkActive(CoroutineScope scope) {
        CoroutineScopeKt.ensureActive(scope);
    }

    /** The objects of a JSON array in order (see collections.ListUtils.items). */
    public static ArrayList<JSONObject> jsonArrayToList(JSONArray array) {
        return items(array);
    }

    /** The objects of a JSON array in order (see collections.ListUtils.items). */
    public static ArrayList<JSONObject> toObjectList(JSONArray array) {
        return items(array);
    }

    /**
     * The usable collections of a collections response, in the server's order: those with a
     * positive whole-number id and a name, each id kept once.
     */
    public static ArrayList<JSONObject> parseCollections(JSONArray array) {
        HashSet<String> seenIds = new HashSet<>();
        ArrayList<JSONObject> collections = new ArrayList<>();
        for (JSONObject item : items(array)) {
            String id = StringUtils.stringField(item, "id");
            Long number = kotlin.text.StringsKt.toLongOrNull(id);
            if (number != null && number > 0L && !StringUtils.stringField(item, "name").isEmpty() && seenIds.add(id)) {
                collections.add(item);
            }
        }
        return collections;
    }
}

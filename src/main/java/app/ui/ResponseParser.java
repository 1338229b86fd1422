/*
 * Static parsers that turn JSON responses into page and state objects. Each public parse method
 * reads the top-level "data" object and returns null when it is missing. Results are built from
 * fields read through readString, which never yields null, and from parseNextPage for paging. List
 * entries that are not objects, or whose required field makes v4.l_2.o0 true, are dropped rather
 * than failing the parse.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseParser {

    public static final ResponseParser INSTANCE = new ResponseParser();

    public static BookmarkState parseBookmark(JSONObject json) {
        e4.c_2.i(json, "json");
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return null;
        }
        String rawBookmarkId = readString("bookmark_id", data);
        // bookmarked is true when the flag is set or a bookmark id survives, so
        // {"bookmark_id":"7"} alone yields id "7" and bookmarked true.
        String it = v4.l_2.o0(rawBookmarkId) ? null : rawBookmarkId;
        return new BookmarkState(it, data.optBoolean("bookmarked") || it != null);
    }

    public static NotificationPage parseNotifications(JSONObject json) {
        e4.c_2.i(json, "json");
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return null;
        }
        JSONArray itemsJson = data.optJSONArray("items");
        ArrayList<AccountNotification> items = new ArrayList<>();
        if (itemsJson != null) {
            int length = itemsJson.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = itemsJson.optJSONObject(i);
                if (optJSONObject != null) {
                    String id = readString("id", optJSONObject);
                    if (!v4.l_2.o0(id)) {
                        String title = readString("title", optJSONObject);
                        if (v4.l_2.o0(title)) {
                            // A fixed fallback title replaces one for which v4.l_2.o0 is true.
                            // Body and date may stay empty, and read defaults to false.
                            title = "اطلاعیه";
                        }
                        items.add(new AccountNotification(id, title, readString("body", optJSONObject), optJSONObject.optBoolean("read"), readString("date", optJSONObject)));
                    }
                }
            }
        }
        // A missing "unread" count becomes 0, and a missing items array gives an empty list rather
        // than null.
        return new NotificationPage(data.optInt("unread"), items, parseNextPage(data));
    }

    public static String parseBookmarkId(JSONObject json) {
        e4.c_2.i(json, "json");
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return null;
        }
        String bookmarkId = readString("bookmark_id", data);
        String it = v4.l_2.o0(bookmarkId) ? null : bookmarkId;
        return it;
    }

    public static StoredTitleWish parseMatch(JSONObject json) {
        e4.c_2.i(json, "json");
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return null;
        }
        JSONObject matchJson = data.optJSONObject("match");
        boolean available = data.optBoolean("available");
        boolean created = data.optBoolean("created");
        String message = readString("message", data);
        TitleWish parseTitleWish = ResponseParser.INSTANCE.parseTitleWish(data.optJSONObject("request"));
        // Without a "match" object, the type, id and name all become empty strings. The request
        // may still parse to null.
        String type = matchJson != null ? readString("type", matchJson) : null;
        String str = type == null ? "" : type;
        String id = matchJson != null ? readString("id", matchJson) : null;
        String str2 = id == null ? "" : id;
        String title = matchJson != null ? readString("name", matchJson) : null;
        return new StoredTitleWish(available, created, message, parseTitleWish, str, str2, title == null ? "" : title);
    }

    public static AccountSummary parseWatchStats(JSONObject json) {
        e4.c_2.i(json, "json");
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return null;
        }
        JSONArray trendJson = data.optJSONArray("trend");
        ArrayList trend = new ArrayList();
        if (trendJson != null) {
            int length = trendJson.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = trendJson.optJSONObject(i);
                if (optJSONObject != null) {
                    String date = readString("date", optJSONObject);
                    if (!v4.l_2.o0(date)) {
                        // A point without "minutes" is kept with 0.0. Each counter below defaults
                        // to 0 when absent.
                        trend.add(new DatePoint(date, optJSONObject.optDouble("minutes", 0.0d)));
                    }
                }
            }
        }
        return new AccountSummary(data.optInt("watch_minutes"), data.optInt("active_days"), data.optInt("followers"), data.optInt("bookmarks"), data.optInt("unread_notifications"), trend);
    }

    public static String readString(String key, JSONObject json) {
        // Absent keys and JSON null both give "". So does the literal text "null" after v4.l_2.L0,
        // so callers never see null.
        if (!json.has(key) || json.isNull(key)) {
            return "";
        }
        String it = json.optString(key);
        e4.c_2.h(it, "optString(...)");
        String raw = v4.l_2.L0(it).toString();
        if (e4.c_2.b(raw, "null")) {
            raw = null;
        }
        return raw != null ? raw : "";
    }

    public static TitleWishPage parseWishList(JSONObject json) {
        e4.c_2.i(json, "json");
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return null;
        }
        JSONArray itemsJson = data.optJSONArray("items");
        if (itemsJson == null) {
            // With no items array, the page carries an EmptyList but still reads next_page.
            return new TitleWishPage(d4.o_2.q, parseNextPage(data));
        }
        ArrayList<TitleWish> result = new ArrayList<>();
        int length = itemsJson.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = itemsJson.optJSONObject(i);
            // Non-object entries and wishes rejected by parseTitleWish are skipped, so the result
            // may be shorter than the array.
            TitleWish parseTitleWish = optJSONObject != null ? ResponseParser.INSTANCE.parseTitleWish(optJSONObject) : null;
            if (parseTitleWish != null) {
                result.add(parseTitleWish);
            }
        }
        return new TitleWishPage(result, parseNextPage(data));
    }

    public static TitlePage parseItems(JSONObject json) {
        e4.c_2.i(json, "json");
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return null;
        }
        JSONArray itemsJson = data.optJSONArray("items");
        // Items are converted as a whole by g4.f_2.R, with no per-entry filtering here.
        List items = itemsJson != null ? g4.f_2.R(itemsJson) : null;
        if (items == null) {
            items = d4.o_2.q;
        }
        return new TitlePage(items, parseNextPage(data));
    }

    public static TitleWish parseTitleWish(JSONObject json) {
        if (json == null) {
            return null;
        }
        String title = readString("title", json);
        String id = readString("id", json);
        // A wish needs both a title and an id; the other four fields may be empty strings.
        if (v4.l_2.o0(title) || v4.l_2.o0(id)) {
            return null;
        }
        return new TitleWish(id, readString("kind_label", json), title, readString("note", json), readString("status_label", json), readString("created_at", json));
    }

    public static Integer parseNextPage(JSONObject json) {
        // A next_page of 0, a negative number, or a value optInt cannot read as a number all give
        // null. So 3 stays 3, while 0 gives null.
        if (!json.has("next_page") || json.isNull("next_page")) {
            return null;
        }
        Integer next = Integer.valueOf(json.optInt("next_page"));
        if (next.intValue() > 0) {
            return next;
        }
        return null;
    }
}

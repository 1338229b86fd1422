package com.bumptech.glide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.activity.m_2;

import app.ui.Caption;
import app.ui.CatalogFilters;
import app.ui.CatalogOption;

import com.bridador.mobile.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * An activity-result contract (ActivityResultContract: p builds the intent that starts the
 * activity, T reads its result), together with statics the app reaches under the same short
 * name: numbers in the app's digits (w) and rounded (j0, i0), whitespace (I), a title's caption
 * (Q), the catalog's query (g), listing pages read from the website (J, u0, R), merging catalog
 * pages (M, d), a movie's recommendations (N) and the privacy notice (l0).
 */
public abstract class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    /** The intent that starts the activity for input (createIntent). */
    public abstract Intent p(m_2 context, Intent input);

    /** The result handed back for an activity's result code and data (parseResult). */
    public abstract Object T(Intent data, int resultCode);

    /** A value as text in the app's (Persian) digits, with the Persian decimal separator for a point before a digit. */
    public static String w(Object value) {
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                out.append((char) ('\u06F0' + (c - '0')));
            } else if (c == '.' && i + 1 < text.length() && text.charAt(i + 1) >= '0' && text.charAt(i + 1) <= '9') {
                out.append('\u066B');
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The nearest whole number (roundToInt); NaN has none. */
    public static int j0(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** The nearest whole number (roundToInt); NaN has none. */
    public static int i0(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    /** Whether c is whitespace, space characters included. */
    public static boolean I(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** A title's caption: its name, its English name, its year and kind, and whether it is an episode. */
    public static Caption Q(JSONObject item) {
        String title = item.optString("name", item.optString("title"));
        String english = item.optString("name_en");
        if ("null".equals(english)) {
            english = "";
        }
        String type = item.optString("type").toLowerCase(Locale.ROOT);
        boolean episode = type.equals("episode") || item.has("episode_number");
        StringBuilder meta = new StringBuilder(type.startsWith("serie") ? "سریال" : episode ? "قسمت" : "فیلم");
        int year = item.optInt("year");
        if (year > 0) {
            meta.append(" · ").append(w(year));
        }
        return new Caption(title, english, meta.toString(), episode);
    }

    /** The privacy notice, shown over the activity. */
    public static void l0(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_login_summary)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The catalog's query: kind, page, the filters that are set, a genre asked for by name (the
     * filters' genre id goes first) and a category.
     */
    public static String g(String type, int page, CatalogFilters filters, String genreName, String categoryId) {
        StringBuilder query = new StringBuilder();
        param(query, "type", type);
        param(query, "page", String.valueOf(page));
        param(query, "search", filters.search);
        param(query, "genre", filters.genre);
        param(query, "genre_name", genreName);
        param(query, "category", categoryId);
        param(query, "country", filters.country);
        param(query, "sort", filters.sort);
        if (filters.dubbed) {
            param(query, "dubbed", "1");
        }
        if (filters.subtitle) {
            param(query, "subtitle", "1");
        }
        param(query, "year_from", filters.yearFrom == null ? null : String.valueOf(filters.yearFrom));
        param(query, "year_to", filters.yearTo == null ? null : String.valueOf(filters.yearTo));
        if (filters.minRating > 0.0d) {
            param(query, "imdb_from", String.valueOf(filters.minRating));
        }
        if (filters.maxRating < 10.0d) {
            param(query, "imdb_to", String.valueOf(filters.maxRating));
        }
        return query.toString();
    }

    private static void param(StringBuilder query, String name, String value) {
        if (value == null || value.trim().isEmpty() || value.equals("all")) {
            return;
        }
        try {
            query.append(query.length() > 0 ? "&" : "").append(name).append('=').append(URLEncoder.encode(value.trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The titles of a website listing page, as the API gives them; links are resolved against base. */
    public static ArrayList<JSONObject> J(String html, String kind, String base) {
        Document page = Jsoup.parse(html, base == null ? "" : base);
        ArrayList<JSONObject> items = new ArrayList<>();
        for (Element card : page.select("article.title-card")) {
            try {
                Element link = card.selectFirst("a.title-link");
                Element poster = card.selectFirst("img.title-poster");
                String type = card.attr("data-type");
                JSONObject item = new JSONObject()
                        .put("id", card.attr("data-id"))
                        .put("type", type.isEmpty() ? kind : type)
                        .put("name", text(card, ".title-name"))
                        .put("name_en", text(card, ".title-name-en"))
                        .put("year", text(card, ".title-year"))
                        .put("imdb_rating", text(card, ".title-imdb"))
                        .put("url", link != null ? link.absUrl("href") : "")
                        .put("image_poster", poster != null ? poster.absUrl("src") : "")
                        .put("has_dubbed", card.selectFirst(".badge-dubbed") != null)
                        .put("has_subtitle", card.selectFirst(".badge-subtitle") != null);
                items.add(item);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return items;
    }

    private static String text(Element parent, String selector) {
        Element element = parent.selectFirst(selector);
        return element != null ? element.text().trim() : "";
    }

    /** The listing's total as the page states it, or loaded when it states none. */
    public static int u0(String html, int loaded) {
        Element total = Jsoup.parse(html).selectFirst("[data-total]");
        if (total != null) {
            try {
                return Math.max(loaded, Integer.parseInt(total.attr("data-total").trim()));
            } catch (NumberFormatException e) {
                return loaded;
            }
        }
        return loaded;
    }

    /** The options (genres, countries) a listing's snapshot offers under key. */
    public static List<CatalogOption> R(String snapshot, String key) {
        ArrayList<CatalogOption> options = new ArrayList<>();
        JSONObject data = snapshot == null ? null : parse(snapshot).optJSONObject("data");
        JSONArray array = data != null ? data.optJSONArray(key) : null;
        if (array == null) {
            return options;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject option = array.optJSONObject(i);
            if (option != null && !option.optString("name").trim().isEmpty()) {
                options.add(new CatalogOption(option.optString("id"), option.optString("name").trim()));
            }
        }
        return options;
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The titles already shown followed by those of the two new pages, each title once. */
    public static List<JSONObject> M(List<JSONObject> first, List<JSONObject> second, List<?> shown) {
        ArrayList<JSONObject> merged = new ArrayList<>();
        Set<String> keys = new HashSet<>();
        for (List<?> part : new List<?>[]{shown, first, second}) {
            for (Object entry : part) {
                if (entry instanceof JSONObject && keys.add(key((JSONObject) entry))) {
                    merged.add((JSONObject) entry);
                }
            }
        }
        return merged;
    }

    private static String key(JSONObject item) {
        String id = item.optString("id");
        return id.isEmpty() ? item.optString("url", item.toString()) : item.optString("type") + ':' + id;
    }

    /** The entries of both lists, each once (options by id), first's order first. */
    public static <E> List<E> d(List<E> first, List<E> second) {
        ArrayList<E> merged = new ArrayList<>();
        Set<Object> keys = new HashSet<>();
        for (List<E> part : java.util.Arrays.asList(first, second)) {
            for (E entry : part) {
                Object key = entry instanceof CatalogOption ? ((CatalogOption) entry).id : entry;
                if (keys.add(key)) {
                    merged.add(entry);
                }
            }
        }
        return merged;
    }

    /** The titles recommended after a movie: every entry but the movie itself. */
    public static List<JSONObject> N(String movieId, List<JSONObject> entries) {
        ArrayList<JSONObject> recommended = new ArrayList<>();
        for (JSONObject entry : entries) {
            if (!movieId.equals(entry.optString("id"))) {
                recommended.add(entry);
            }
        }
        return recommended;
    }
}

package com.bumptech.glide;

import app.ui.ArtistProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * App statics that R8 merged under this short name. z reads an artist's page of the website: the
 * person (article.artist-profile) and the works listed on it (article.title-card), with the
 * number of the page after it (a.next-page).
 */
public final class e_2 {
    private e_2() {
    }

    /**
     * The artist's profile from the page's HTML, addresses resolved against origin. A page
     * without the artist's profile is refused.
     */
    public static ArtistProfile z(String html, String origin, String artistId) {
        Document page = Jsoup.parse(html, origin);
        Element profile = page.selectFirst("article.artist-profile");
        if (profile == null) {
            throw new IllegalStateException("\u0635\u0641\u062d\u0647 \u0647\u0646\u0631\u0645\u0646\u062f \u0634\u0646\u0627\u062e\u062a\u0647 \u0646\u0634\u062f");
        }
        try {
            JSONObject person = new JSONObject()
                    .put("id", artistId)
                    .put("type", "artist")
                    .put("name", text(profile, ".artist-name"))
                    .put("name_en", text(profile, ".artist-name-en"))
                    .put("description", html(profile, ".artist-bio"))
                    .put("image", attribute(profile, "img.artist-image", "abs:src"));
            String role = attribute(profile, ".artist-role", "data-role");
            person.put("role", text(profile, ".artist-role"))
                    .put("is_actor", role.isEmpty() || role.contains("actor"))
                    .put("is_director", role.contains("director"));
            List<JSONObject> works = new ArrayList<>();
            for (Element card : page.select("article.title-card[data-id]")) {
                String poster = attribute(card, "img", "abs:src");
                works.add(new JSONObject()
                        .put("id", card.attr("data-id"))
                        .put("type", card.attr("data-type"))
                        .put("name", text(card, ".title-name"))
                        .put("name_en", text(card, ".title-name-en"))
                        .put("year", text(card, ".title-year"))
                        .put("imdb_rating", text(card, ".title-imdb"))
                        .put("image", poster)
                        .put("image_poster", poster));
            }
            Element next = page.selectFirst("a.next-page[data-page]");
            Integer nextPage = null;
            if (next != null && next.attr("data-page").matches("[0-9]+")) {
                nextPage = Integer.valueOf(next.attr("data-page"));
            }
            return new ArtistProfile(person, works, nextPage);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An item's key as the feed's caches and the bookmark states keep it: type:id. */
    public static String v(JSONObject item) {
        return item.optString("type") + ":" + item.optString("id");
    }

    /** A search query as compared and measured: trimmed, each run of spaces made one. */
    public static String C(String query) {
        return query.trim().replaceAll("\\s+", " ");
    }

    /** The first of the named fields that holds a non-blank string, or null. */
    public static String E(JSONObject json, String... names) {
        for (String name : names) {
            String value = json.optString(name).trim();
            if (!value.isEmpty() && !value.equals("null")) {
                return value;
            }
        }
        return null;
    }

    private static String text(Element root, String query) {
        Element element = root.selectFirst(query);
        return element == null ? "" : element.text().trim();
    }

    private static String html(Element root, String query) {
        Element element = root.selectFirst(query);
        return element == null ? "" : element.html();
    }

    private static String attribute(Element root, String query, String name) {
        Element element = root.selectFirst(query);
        return element == null ? "" : element.attr(name);
    }
}

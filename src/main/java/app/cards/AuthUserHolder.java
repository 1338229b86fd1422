package app.cards;

import org.json.JSONObject;

import app.ui.UiFactory;

/** The app's shared static helpers (l3.a_2) as the shelves use them, with the preloading of shelf images. */
public class AuthUserHolder extends l3.a_2 {
    private AuthUserHolder() {
        super(0);
    }

    /**
     * Starts loading a shelf item's image ahead of its card: for a wide card bg_poster, then
     * image_background, then the poster; otherwise the poster.
     */
    public static void addItem(UiFactory ui, JSONObject item, boolean wide, boolean plain) {
        String url = null;
        if (wide) {
            url = usable(item.optString("bg_poster"));
            if (url == null) url = usable(item.optString("image_background"));
        }
        if (url == null) url = usable(UiFactory.getPosterUrl(item));
        if (url != null) {
            com.bumptech.glide.Glide.with(ui.activity).load(url).preload();
        }
    }

    private static String usable(String value) {
        return value == null || value.trim().isEmpty() || value.equals("null") ? null : value;
    }
}

package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The preview of a stored offline title (OfflineTitle.preview), as title.json holds it. */
public class SubtitleInfo extends OfflinePreview {
    public SubtitleInfo(String source, String manifest, List<String> images) {
        super(source, manifest, images);
    }

    /** The preview of title.json's "preview" object: its source, manifest and images. */
    public static SubtitleInfo fromJson(JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray("images");
        List<String> images = new ArrayList<>();
        for (int index = 0; array != null && index < array.length(); index++) {
            images.add(array.getString(index));
        }
        return new SubtitleInfo(json.getString("source"), json.getString("manifest"), images);
    }
}

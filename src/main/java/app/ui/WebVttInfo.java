package app.ui;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The seek-preview manifest (WebVTT) of a stream being downloaded: load fetches it and names its
 * sprite images, which are downloaded beside the title.
 */
public final class WebVttInfo extends SubtitleTrack {
    public WebVttInfo(String source, String fileName, List<String> images) {
        super(source, fileName, images);
    }

    /**
     * Fetches the manifest at url (on the calling thread) and returns its preview with the
     * manifest's bytes. The manifest is stored as "preview-<hash of url>.vtt"; its images, resolved
     * against url, are listed once each in the order the cues name them.
     */
    public static kotlin.Pair<WebVttInfo, byte[]> load(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = TlsSupport.getTlsClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Preview manifest not loaded (" + response.code() + ")");
            }
            byte[] bytes = body.bytes();
            Set<String> images = new LinkedHashSet<>();
            for (PreviewCue cue : l3.a_2.j(new String(bytes, StandardCharsets.UTF_8), url).cues) {
                images.add(cue.imageUrl);
            }
            String fileName = "preview-" + l3.a_2.b(url) + ".vtt";
            return new kotlin.Pair<>(new WebVttInfo(url, fileName, new ArrayList<>(images)), bytes);
        }
    }
}

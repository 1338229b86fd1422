/*
 * Coroutine body that saves one title for offline use and returns the resulting OfflineTitle. It
 * creates a directory named by the id under the storage's titles directory and writes the optional
 * subtitle text. It then caches the poster and background images locally where it can, and finally
 * writes title.json describing everything. The body has no suspension points: it runs top to
 * bottom on the calling thread, including the blocking image downloads. Any exception escapes
 * unchanged through sneakyThrow.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import coroutines.SuspendLambda;
import functions.Function2;
import io.FileUtils;
import lang.Pair;
import kotlin.Unit;
import runtime.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import stdlib.StdlibHelpers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import targets.RequestFutureTarget;
import kotlin.text.Charsets;
import text.StringUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class TitleDownloadJob extends SuspendLambda implements Function2 {
    public final OfflineDownloads storage;
    public final String id;
    public final Pair subtitle;
    public final JSONObject meta;
    public final String label;
    public final PlaybackRequest info;
    public final JSONObject data;
    public final int resolution;
    public final JSONObject audioInfo;
    public final List files;

    public TitleDownloadJob(OfflineDownloads storage, String id, Pair subtitle, JSONObject meta, String label, PlaybackRequest info, JSONObject data, int resolution, JSONObject audioInfo, List files, Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.id = id;
        this.subtitle = subtitle;
        this.meta = meta;
        this.label = label;
        this.info = info;
        this.data = data;
        this.resolution = resolution;
        this.audioInfo = audioInfo;
        this.files = files;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TitleDownloadJob(storage, id, subtitle, meta, label, info, data, resolution, audioInfo, files, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance through create and runs its body at once, with
        // Unit as the resumed result.
        return ((TitleDownloadJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StdlibHelpers.throwOnFailure(result);
            OfflineDownloads storage = this.storage;
            File rootDir = storage.titlesDir;
            String id = this.id;
            File titleDir = new File(rootDir, id);
            // The mkdirs result is ignored, and an existing directory is simply reused.
            titleDir.mkdirs();
            Pair subtitle = this.subtitle;
            // The Pair holds the SubtitleTrack and its text; the text is saved UTF-8 encoded under
            // the track's own file name.
            if (subtitle != null) {
                SubtitleTrack track = (SubtitleTrack) subtitle.first;
                String content = (String) subtitle.second;
                String fileName = track.fileName;
                File subtitleFile = new File(titleDir, fileName);
                byte[] bytes = content.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                OfflineDownloads.writeAtomic(storage, subtitleFile, bytes);
            }
            // Parsing the serialized meta gives an independent copy, so rewriting image keys never
            // touches the caller's meta object.
            String metaJson = meta.toString();
            JSONObject localMeta = new JSONObject(metaJson);
            for (String key : (List<String>) StdlibHelpers.listOf(new String[]{"image_poster", "image_background"})) {
                String url = localMeta.optString(key);
                Intrinsics.checkNotNull(url);
                if (!StringUtils.isBlank(url)) {
                    Context context = storage.context;
                    RequestManager requestManager = Glide.with(context);
                    RequestBuilder builder = requestManager.downloadOnly().load(url);
                    // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the
                    // image is fetched unscaled.
                    RequestFutureTarget target = new RequestFutureTarget(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    builder.addListener(target).into(target);
                    try {
                        File downloaded = (File) target.get(12L, TimeUnit.SECONDS);
                        String imageName = key + ".img";
                        File imageFile = new File(titleDir, imageName);
                        Intrinsics.checkNotNull(downloaded);
                        FileUtils.copyTo(downloaded, imageFile);
                        localMeta.put(key, Uri.fromFile(imageFile).toString());
                    } catch (Exception e) {
                        // Image caching is best-effort; the remote URL stays in the metadata.
                    } finally {
                        // Clearing the target releases the Glide request whether the copy
                        // succeeded, failed or timed out.
                        Glide.with(context).clear(target);
                    }
                }
            }
            String titleId = this.id;
            String label = this.label;
            PlaybackRequest info = this.info;
            JSONObject data = this.data;
            Intrinsics.checkNotNullExpressionValue(data, "$data");
            // Example: resolution 1080 is stored as quality "1080p".
            String quality = resolution + "p";
            // audio_label falls back to a fixed Persian default when the key is missing.
            String audioLabel = audioInfo.optString("audio_label", "زبان اصلی");
            Intrinsics.checkNotNullExpressionValue(audioLabel, "optString(...)");
            List files = this.files;
            // The track is recorded only when a subtitle was written above.
            SubtitleTrack subtitleTrack = subtitle != null ? (SubtitleTrack) subtitle.first : null;
            OfflineTitle title = new OfflineTitle(titleId, label, info, localMeta, data, quality, audioLabel, files, subtitleTrack, 2);
            // title.json is written last, after the subtitle and images, so it refers to files
            // already in place.
            File titleFile = new File(titleDir, "title.json");
            String titleJson = title.toJson().toString();
            Intrinsics.checkNotNullExpressionValue(titleJson, "toString(...)");
            byte[] titleBytes = titleJson.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(titleBytes, "getBytes(...)");
            OfflineDownloads.writeAtomic(storage, titleFile, titleBytes);
            return title;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /* Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

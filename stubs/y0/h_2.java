package y0;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.exoplayer.text.SubtitleDecoderFactory;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Media3's TextRenderer: it loads the selected text track's file (off the main
 * thread, through the media's data sources), decodes it with a decoder from decoderFactory, and
 * on each render() hands output the cues showing at that time, on looper, when they change.
 */
public final class h_2 {
    private final g_2 output;
    private final Handler handler;
    private final SubtitleDecoderFactory decoderFactory;
    private b0.z_2 format;
    private y1.e_2 subtitle;
    private List<d0.b_2> shown = Collections.emptyList();
    private long lastPositionUs;
    private int generation;

    public h_2(g_2 output, Looper looper, SubtitleDecoderFactory decoderFactory) {
        this.output = output;
        this.handler = new Handler(looper);
        this.decoderFactory = decoderFactory;
    }

    /** Shows the given text track from now on (null for none), read through dataSourceFactory. */
    public void setTrack(b0.z_2 newFormat, h0.g_2 dataSourceFactory) {
        if (newFormat == format) {
            return;
        }
        format = newFormat;
        subtitle = null;
        int loading = ++generation;
        show(Collections.emptyList());
        if (newFormat == null || newFormat.id == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                h0.h_2 source = dataSourceFactory.b();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try {
                    source.e(h0.k_2.of(Uri.parse(newFormat.id), null));
                    byte[] buffer = new byte[16384];
                    for (int n; (n = source.o(buffer, 0, buffer.length)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                } finally {
                    source.close();
                }
                byte[] data = bytes.toByteArray();
                y1.e_2 decoded = decoderFactory.createDecoder(newFormat).f(data, data.length, true);
                handler.post(() -> {
                    if (loading == generation) {
                        subtitle = decoded;
                        render(lastPositionUs);
                    }
                });
            } catch (Exception e) {
                Log.w("TextRenderer", "Subtitles not loaded: " + newFormat.id, e);
            }
        }, "text-renderer");
        thread.setDaemon(true);
        thread.start();
    }

    /** Hands the output the cues at positionUs if they differ from those shown. */
    public void render(long positionUs) {
        lastPositionUs = positionUs;
        if (subtitle != null) {
            show(subtitle.getCues(positionUs));
        }
    }

    private void show(List<d0.b_2> cues) {
        if (!cues.equals(shown)) {
            shown = cues;
            output.d(new d0.c_2(cues, lastPositionUs));
        }
    }

    /** Stops loading and shows nothing more. */
    public void release() {
        generation++;
        format = null;
        subtitle = null;
        show(Collections.emptyList());
    }
}

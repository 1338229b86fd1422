/*
 * Holds a media item and its data-source factory. prepare() reads the head of the media on the
 * calling thread and fills durationMs and trackGroups from an HLS playlist or from MP4 boxes.
 * Media3's MediaSource is an interface prepared asynchronously through prepareSource, which
 * reports a Timeline to its caller. Nothing here extracts samples or loads more than the head and,
 * for HLS, the first variant playlist.
 */
package androidx.media3.exoplayer.source;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;

import b0.z_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Media3's MediaSource: a media item and the data sources its bytes are read through.
 * prepare() reads the media's head without decoding anything: an HLS playlist gives its variants
 * (video tracks), audio renditions and, for a media playlist, the summed segment durations; an MP4
 * file gives its duration (mvhd) and its video and audio tracks (tkhd, hdlr, mdhd).
 */
public class MediaSource {
    public static final long TIME_UNSET = -9223372036854775807L;
    private static final int HEAD_BYTES = 512 * 1024;
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    public final MediaItem mediaItem;
    public final h0.g_2 dataSourceFactory;
    /** Read by prepare(): the duration in ms (TIME_UNSET when unknown) and the track groups. */
    public long durationMs = TIME_UNSET;
    public final List<TrackGroup> trackGroups = new ArrayList<>();

    public MediaSource(MediaItem mediaItem, h0.g_2 dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    /** Reads the media's head; runs off the main thread. */
    public void prepare() throws IOException {
        Uri uri = mediaItem.localConfiguration.q;
        byte[] head = read(uri, mediaItem.localConfiguration.v);
        String text = new String(head, 0, Math.min(head.length, 7), StandardCharsets.UTF_8);
        if (text.startsWith("#EXTM3U")) {
            readPlaylist(uri, new String(head, StandardCharsets.UTF_8));
        } else {
            readMp4(ByteBuffer.wrap(head), head.length, new Mp4Track());
        }
    }

    private byte[] read(Uri uri, String key) throws IOException {
        h0.h_2 source = dataSourceFactory.b();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            source.e(h0.k_2.of(uri, key));
            byte[] buffer = new byte[16384];
            // Reading stops once HEAD_BYTES or more are held, so an MP4 whose moov box starts
            // after the bytes read yields no duration or tracks.
            for (int n; bytes.size() < HEAD_BYTES && (n = source.o(buffer, 0, buffer.length)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            source.close();
        }
        return bytes.toByteArray();
    }

    private void readPlaylist(Uri uri, String playlist) throws IOException {
        List<z_2> video = new ArrayList<>();
        List<z_2> audio = new ArrayList<>();
        String[] lines = playlist.split("\r?\n");
        long durationUs = 0;
        String firstVariant = null;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXTINF:")) {
                String seconds = line.substring(8).split(",", 2)[0];
                durationUs += (long) (Double.parseDouble(seconds) * 1_000_000);
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String variant = resolve(uri, i + 1 < lines.length ? lines[i + 1].trim() : "");
                if (firstVariant == null) {
                    firstVariant = variant;
                }
                String bandwidth = attribute(line, "BANDWIDTH");
                String resolution = attribute(line, "RESOLUTION");
                int width = 0;
                int height = 0;
                if (resolution != null && resolution.contains("x")) {
                    width = Integer.parseInt(resolution.substring(0, resolution.indexOf('x')));
                    height = Integer.parseInt(resolution.substring(resolution.indexOf('x') + 1));
                }
                video.add(new z_2(variant, null, null, bandwidth == null ? 0 : Integer.parseInt(bandwidth), width, height));
            } else if (line.startsWith("#EXT-X-MEDIA:") && "AUDIO".equals(attribute(line, "TYPE"))) {
                audio.add(new z_2(null, attribute(line, "NAME"), attribute(line, "LANGUAGE"), 0, 0, 0));
            }
        }
        if (!video.isEmpty()) {
            trackGroups.add(new TrackGroup(2, video.toArray(new z_2[0])));
        }
        if (!audio.isEmpty()) {
            trackGroups.add(new TrackGroup(1, audio.toArray(new z_2[0])));
        }
        // Only the first variant's media playlist is fetched, so durationMs comes from that
        // variant alone and the master's own #EXTINF sum is discarded.
        if (firstVariant != null) {
            String media = new String(read(Uri.parse(firstVariant), null), StandardCharsets.UTF_8);
            durationUs = 0;
            for (String line : media.split("\r?\n")) {
                if (line.startsWith("#EXTINF:")) {
                    durationUs += (long) (Double.parseDouble(line.substring(8).split(",", 2)[0]) * 1_000_000);
                }
            }
            playlist = media;
        }
        // A playlist without an end tag is live: its duration is not known.
        durationMs = playlist.contains("#EXT-X-ENDLIST") ? durationUs / 1000 : TIME_UNSET;
    }

    private static String attribute(String line, String name) {
        Matcher m = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (m.find()) {
            if (m.group(1).equals(name)) {
                return m.group(2).replace("\"", "");
            }
        }
        return null;
    }

    private static String resolve(Uri base, String reference) {
        return java.net.URI.create(base.toString()).resolve(reference).toString();
    }

    /** What one MP4 track box told: its handler and, for video, its size; for audio, its language. */
    private static final class Mp4Track {
        String handler;
        int width;
        int height;
        String language;
    }

    /** Walks the boxes in buffer up to end, descending into moov, trak and mdia. */
    private void readMp4(ByteBuffer buffer, int end, Mp4Track track) {
        while (buffer.position() + 8 <= end) {
            int start = buffer.position();
            long size = buffer.getInt() & 0xFFFFFFFFL;
            String type = new String(new byte[]{buffer.get(), buffer.get(), buffer.get(), buffer.get()}, StandardCharsets.ISO_8859_1);
            int header = 8;
            if (size == 1 && buffer.remaining() >= 8) {
                size = buffer.getLong();
                header = 16;
            } else if (size == 0) {
                size = end - start;
            }
            if (size < header) {
                return;
            }
            int boxEnd = (int) Math.min(end, start + size);
            int version = boxEnd - start > header ? buffer.get(start + header) : 0;
            int body = start + header + 4;
            switch (type) {
                case "moov":
                case "mdia":
                    readMp4(buffer, boxEnd, track);
                    break;
                case "trak":
                    Mp4Track inner = new Mp4Track();
                    readMp4(buffer, boxEnd, inner);
                    addTrack(inner);
                    break;
                case "mvhd":
                    if (boxEnd - start >= header + 32) {
                        long timescale = buffer.getInt(body + (version == 1 ? 16 : 8)) & 0xFFFFFFFFL;
                        long duration = version == 1 ? buffer.getLong(body + 20) : buffer.getInt(body + 12) & 0xFFFFFFFFL;
                        durationMs = timescale > 0 ? duration * 1000 / timescale : TIME_UNSET;
                    }
                    break;
                case "tkhd":
                    if (boxEnd - start >= header + 84) {
                        track.width = buffer.getInt(boxEnd - 8) >>> 16;
                        track.height = buffer.getInt(boxEnd - 4) >>> 16;
                    }
                    break;
                case "hdlr":
                    if (boxEnd - start >= header + 12) {
                        byte[] handler = new byte[4];
                        for (int i = 0; i < 4; i++) {
                            handler[i] = buffer.get(body + 4 + i);
                        }
                        track.handler = new String(handler, StandardCharsets.ISO_8859_1);
                    }
                    break;
                case "mdhd":
                    int at = body + (version == 1 ? 28 : 16);
                    if (at + 2 <= boxEnd) {
                        int packed = buffer.getShort(at) & 0x7FFF;
                        track.language = new String(new char[]{(char) ((packed >> 10) + 0x60),
                                (char) (((packed >> 5) & 0x1F) + 0x60), (char) ((packed & 0x1F) + 0x60)});
                    }
                    break;
                default:
                    break;
            }
            buffer.position(boxEnd);
        }
    }

    /**
     * Only tracks whose hdlr gave vide or soun become groups, and tracks with any other handler
     * are dropped.
     */
    private void addTrack(Mp4Track track) {
        if ("vide".equals(track.handler)) {
            trackGroups.add(new TrackGroup(2, new z_2(null, null, null, 0, track.width, track.height)));
        } else if ("soun".equals(track.handler)) {
            String language = "und".equals(track.language) ? null : track.language;
            trackGroups.add(new TrackGroup(1, new z_2(null, null, language, 0, 0, 0)));
        }
    }
}

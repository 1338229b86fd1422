package androidx.media3.exoplayer.text;

/** Stand-in for Media3's SubtitleDecoderFactory: the decoder for a text track's format. */
public interface SubtitleDecoderFactory {
    y1.d_2 createDecoder(b0.z_2 format);
}

package y0;

import androidx.media3.exoplayer.text.SubtitleDecoderFactory;

import app.ui.SubtitleDecoder;

/**
 * Subtitle decoder factories that were merged under this name, chosen by kind. Kind 1, the one
 * the app's renderer factory (ShelfRendererFactory) shares, decodes every text track with the
 * app's SubtitleDecoder, which reads WebVTT and SubRip.
 */
public final class e_2 implements SubtitleDecoderFactory {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public y1.d_2 createDecoder(b0.z_2 format) {
        return new SubtitleDecoder();
    }
}

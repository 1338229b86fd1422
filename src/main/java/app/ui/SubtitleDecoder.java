/*
 * Subtitle decoder that checks the input through g2.k_2.a, then parses the first length bytes with
 * either the modern parser or the legacy parser.
 */
package app.ui;

public final class SubtitleDecoder extends y1.d_2 {
    public final d2.a_2 legacyParser = new d2.a_2();
    public final g2.j_2 modernParser = new g2.j_2();

    @Override // y1.d_2
    public final y1.e_2 f(byte[] data, int length, boolean finished) {
        e4.c_2.i(data, "data");
        e0.x_2 buffer = new e0.x_2(length, data);
        // Both parsers are created once for each decoder and reused on every call.
        y1.e_2 subtitle = (g2.k_2.a(buffer) ? this.modernParser : this.legacyParser).c(data, 0, length);
        e4.c_2.h(subtitle, "parseToLegacySubtitle(...)");
        return subtitle;
    }
}

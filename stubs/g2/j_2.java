package g2;

/**
 * Stand-in for Media3's WebvttParser: WebVTT cues are read as d2.a_2 reads SubRip ones; the
 * WEBVTT header and NOTE or STYLE blocks have no timing line and are skipped, and cue settings
 * after the end time are ignored.
 */
public final class j_2 extends d2.a_2 {
}

package y1;

/**
 * Stand-in for Media3's SimpleSubtitleDecoder: f() turns the bytes of a whole subtitle file
 * (the first length of data) into a Subtitle.
 */
public abstract class d_2 {
    public abstract e_2 f(byte[] data, int length, boolean finished);
}

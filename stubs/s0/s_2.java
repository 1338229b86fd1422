package s0;

/**
 * Stand-in for the Media3 output interface whose e() receives playlist metadata; the player never
 * reports any (it reads no metadata).
 */
public interface s_2 {
    void e(b0.v0_2 playlistMetadata);
}

package y0;

/** Stand-in for Media3's TextOutput: d() receives the cues to show now. */
public interface g_2 {
    void d(d0.c_2 cueGroup);
}

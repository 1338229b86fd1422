package l0;

/**
 * Stand-in for Media3's ExoPlayer interface, under its short name: the track selection parameters
 * (K reads them, X sets them). The one player, h0_2, implements it.
 */
public interface t_2 extends b0.h1_2 {
    z0.i_2 K();

    void X(z0.i_2 parameters);
}

package b0;

/**
 * Stand-in for Media3's Player interface, under the short name the app's listener receives the
 * player as. The one player, l0.h0_2, implements it.
 */
public interface h1_2 {
}

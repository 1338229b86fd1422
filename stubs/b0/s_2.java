package b0;

/**
 * Stand-in for Media3's Player.Commands, the type of the listener's S() argument; this player's
 * commands never change, so it never reports them.
 */
public final class s_2 {
}

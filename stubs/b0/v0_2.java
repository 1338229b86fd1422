package b0;

/**
 * Stand-in for Media3's playlist MediaMetadata, the type of the e() argument of the player
 * listener and the metadata output; this player never reports it.
 */
public final class v0_2 {
}

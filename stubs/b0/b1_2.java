package b0;

/**
 * Stand-in for Media3's MediaMetadata, the type of the listener's B() argument; this player reads
 * no metadata from the media and never reports it.
 */
public final class b1_2 {
}

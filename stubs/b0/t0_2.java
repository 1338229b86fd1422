package b0;

/**
 * Stand-in for Media3's Metadata, the type of the listener's M() argument; this player reads no
 * metadata from the media and never reports it.
 */
public final class t0_2 {
}

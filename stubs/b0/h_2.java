package b0;

/**
 * Stand-in for Media3's DeviceInfo, the type of the listener's r() argument; this player plays
 * locally only and never reports it.
 */
public final class h_2 {
}

package l0;

/** Stand-in for the type the app's ValueSetter keeps the player as; the player (h0_2) is one. */
public interface PropertyTarget {
}

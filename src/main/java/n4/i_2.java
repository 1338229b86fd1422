package n4;

/** Kotlin's FileWalkDirection under its short name. */
public enum i_2 {
    TOP_DOWN,
    BOTTOM_UP
}

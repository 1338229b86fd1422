package u;

/** Marks a value that knows its position in the list it came from. */
public interface r_2 {
}

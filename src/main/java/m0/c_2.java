package m0;

/** A media period prepared from a source, as handed to the period callbacks. */
public interface c_2 {
}

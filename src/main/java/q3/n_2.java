package q3;

/** Guava's Supplier under its short name: get() supplies a value. */
public interface n_2<T> extends java.util.function.Supplier<T> {
}

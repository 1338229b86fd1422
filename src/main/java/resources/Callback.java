package resources;

/** Told of a value when the resource holding it is released. */
public interface Callback {
    void onRelease(Object value);
}

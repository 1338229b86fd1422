package geometry;

/** A transformation that can be put back to where it started. */
public interface Transform {
    void reset();
}

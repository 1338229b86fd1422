package app.ui;

/** A point of the poster gallery's focus, in fractions of its size (GalleryPoint). */
public class FocusPoint extends GalleryPoint {
    public FocusPoint(float x, float y) {
        super(x, y);
    }
}

package app.ui;

/** The round photo clip (ClipOutlineProvider) under the name the person cards use. */
public class CornerOutline extends ClipOutlineProvider {
    public CornerOutline(int kind) {
        super(kind);
    }
}

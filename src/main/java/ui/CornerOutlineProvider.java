package ui;

import app.ui.ClipOutlineProvider;

/** The round photo clip (app.ui.ClipOutlineProvider) under the name the drawer uses. */
public class CornerOutlineProvider extends ClipOutlineProvider {
    public CornerOutlineProvider(int kind) {
        super(kind);
    }
}

package app.ui;

/** The poster wall's settings class; the wall reads animationMode, its initialisation marker, before it animates. */
public final class WallSettings {
    public static final int animationMode = 0;

    private WallSettings() {
    }
}

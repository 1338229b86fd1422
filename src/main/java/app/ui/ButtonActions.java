package app.ui;

/** Button actions shared by the screens. */
public final class ButtonActions {
    /** Does nothing: for a button whose click listener is set right after it is built. */
    public static final o4.a_2 placeholderAction = () -> kotlin.Unit.INSTANCE;

    private ButtonActions() {
    }
}

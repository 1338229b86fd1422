package app.ui;

/** A number as the user sees it (UiFactory.valueToString), under the name the filter sheet calls. */
public final class LocalizedNumbers {
    private LocalizedNumbers() {
    }

    public static String format(Integer value) {
        return UiFactory.valueToString(value);
    }
}

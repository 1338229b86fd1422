package app.ui;

/** Colour themes of the shareable taste card: MIDNIGHT is dark, LIGHT is light. */
public enum CardTheme {
    MIDNIGHT("تیره"),
    LIGHT("روشن");

    public final String label;

    CardTheme(String label) {
        this.label = label;
    }
}

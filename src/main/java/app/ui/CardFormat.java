package app.ui;

/** Shapes of the shareable taste card: the bitmap is 1080 pixels wide and height pixels high. */
public enum CardFormat {
    STORY("استوری", 1920),
    POST("پست", 1350);

    public final String label;
    public final int height;

    CardFormat(String label, int height) {
        this.label = label;
        this.height = height;
    }
}

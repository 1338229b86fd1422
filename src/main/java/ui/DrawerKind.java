package ui;

/**
 * The kinds the drawer's kind selector offers. id is the listing key a drawer filter opens (and
 * the tab key that preselects the kind), label the text shown, slug the binding key suffix.
 */
public enum DrawerKind {
    All("all", "\u0647\u0645\u0647", "all"),
    Movies("movies", "\u0641\u06cc\u0644\u0645", "movies"),
    Series("series", "\u0633\u0631\u06cc\u0627\u0644", "series");

    public final String id;
    public final String label;
    public final String slug;

    DrawerKind(String id, String label, String slug) {
        this.id = id;
        this.label = label;
        this.slug = slug;
    }
}

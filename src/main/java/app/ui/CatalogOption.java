package app.ui;

/** One genre, country or sort option of the catalog: its id (empty for "all") and its name. */
public final class CatalogOption extends Candidate {
    public final String name;

    public CatalogOption(String id, String name) {
        super(id, name);
        this.name = name;
    }
}

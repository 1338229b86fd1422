package app.ui;

/**
 * One choice of a filter picker (a genre or a country) as the filter sheet reads it: its code (also
 * its id, empty for "all") and its title. CatalogOption is the catalog's form of it.
 */
public class Candidate {
    public final String id;
    public final String code;
    public final String title;
    /** The code again, as the country picker reads it. */
    public final String value;

    public Candidate(String code, String title) {
        this.id = code;
        this.code = code;
        this.value = code;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || other.getClass() != getClass()) return false;
        Candidate that = (Candidate) other;
        return code.equals(that.code) && title.equals(that.title);
    }

    @Override
    public int hashCode() {
        return code.hashCode() * 31 + title.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + code + ", name=" + title + ")";
    }
}

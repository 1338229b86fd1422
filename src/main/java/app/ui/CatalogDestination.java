/*
 * Immutable pair of a kind string and CatalogFilters whose equality and hash use both fields, so
 * equal destinations match as map keys or in comparisons.
 */
package app.ui;

import e4.c_2;

public final class CatalogDestination {
    public final String kind;
    public final CatalogFilters filters;

    public CatalogDestination(String kind, CatalogFilters filters) {
        this.kind = kind;
        this.filters = filters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogDestination)) {
            return false;
        }
        CatalogDestination catalogDestination = (CatalogDestination) obj;
        return c_2.b(this.kind, catalogDestination.kind) && c_2.b(this.filters, catalogDestination.filters);
    }

    @Override
    public final int hashCode() {
        // kind and filters must be non-null or this throws; the hash is kind.hashCode() * 31 +
        // filters.hashCode().
        return this.filters.hashCode() + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CatalogDestination(kind=" + this.kind + ", filters=" + this.filters + ")";
    }
}

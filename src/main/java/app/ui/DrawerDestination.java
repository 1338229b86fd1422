/*
 * Immutable value describing a drawer target: a required key and filters plus an optional genre,
 * JSON item and search id. Equality and hashing cover all five fields, and the mask constructor
 * fills in defaults before delegating to the main constructor.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class DrawerDestination {
    public final CatalogFilters filters;
    public final String genre;
    public final JSONObject item;
    public final String key;
    public final long searchId;

    public DrawerDestination(String key, CatalogFilters filters, String genre, JSONObject item, long searchId) {
        // Only key and filters are rejected when null; genre and item may be null.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.key = key;
        this.filters = filters;
        this.genre = genre;
        this.item = item;
        this.searchId = searchId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawerDestination)) {
            return false;
        }
        DrawerDestination drawerDestination = (DrawerDestination) obj;
        if (!Intrinsics.areEqual(this.key, drawerDestination.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, drawerDestination.filters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genre, drawerDestination.genre)) {
            return false;
        }
        if (Intrinsics.areEqual(this.item, drawerDestination.item)) {
            return this.searchId == drawerDestination.searchId;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from key's hash times 31 plus the filters hash, then multiplies the running total
        // by 31 before adding each later field; a null genre or item adds 0 and searchId goes
        // through Long.hashCode.
        int hash = (this.filters.hashCode() + (this.key.hashCode() * 31)) * 31;
        String genre = this.genre;
        int withGenre = (hash + (genre == null ? 0 : genre.hashCode())) * 31;
        JSONObject item = this.item;
        return Long.hashCode(this.searchId) + ((withGenre + (item != null ? item.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "DrawerDestination(key=" + this.key + ", filters=" + this.filters + ", genre=" + this.genre + ", item=" + this.item + ", searchId=" + this.searchId + ")";
    }

    // Bits of mask mark arguments that take their default value
    public DrawerDestination(String key, CatalogFilters filters, String genre, JSONObject item, long searchId, int mask) {
        // Bit 2 replaces filters with a new default CatalogFilters, bit 4 nulls genre, bit 8 nulls
        // item and bit 16 zeroes searchId; key has no default bit. For mask 24, filters and genre
        // are kept while item becomes null and searchId 0.
        this(key, (mask & 2) != 0 ? new CatalogFilters((String) null, (String) null, (String) null, false, false, 0.0d, 1023) : filters, (mask & 4) != 0 ? null : genre, (mask & 8) != 0 ? null : item, (mask & 16) != 0 ? 0 : searchId);
    }
}

/*
 * Mutable state for a paged list of people: search text, role filter, loaded people, the next page
 * to fetch, a ready flag and scroll position data. The constructor picks defaults from a bit mask.
 * equals, hashCode and toString cover every field, so changing any field alters the hash of an
 * instance held in a hash-based collection.
 */
package app.ui;

import a.StringUtils;
import e4.c_2;
import java.util.List;

public final class ArtistsState {

    public String search;
    public String role;
    public List people;
    public Integer nextPage;
    public boolean ready;
    public int firstVisible;
    public String focusId;
    public int offset;

    // Bits of the mask select the defaults for search, role and people.
    public ArtistsState(String search, int i) {
        // Bit 1 replaces the given search with an empty string, bit 2 sets role to "all" and bit 4
        // sets people from d4.o_2.q. A clear bit 2 or 4 leaves that field null. Mask 7 thus
        // ignores the passed search, while mask 6 keeps it.
        if ((i & 1) != 0) {
            search = "";
        }
        String role;
        if ((i & 2) != 0) {
            role = "all";
        } else {
            role = null;
        }
        kotlin.collections.EmptyList people;
        if ((i & 4) != 0) {
            people = d4.o_2.q;
        } else {
            people = null;
        }
        c_2.i(search, "search");
        c_2.i(role, "role");
        c_2.i(people, "people");
        this.search = search;
        this.role = role;
        this.people = people;
        // The remaining fields always start unset: no next page, not ready, first visible item 0,
        // no focus id and offset 0.
        this.nextPage = null;
        this.ready = false;
        this.firstVisible = 0;
        this.focusId = null;
        this.offset = 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistsState)) {
            return false;
        }
        ArtistsState artistsState = (ArtistsState) obj;
        if (!c_2.b(this.search, artistsState.search)) {
            return false;
        }
        if (!c_2.b(this.role, artistsState.role)) {
            return false;
        }
        if (!c_2.b(this.people, artistsState.people)) {
            return false;
        }
        if (!c_2.b(this.nextPage, artistsState.nextPage)) {
            return false;
        }
        if (this.ready != artistsState.ready) {
            return false;
        }
        if (this.firstVisible != artistsState.firstVisible) {
            return false;
        }
        if (!c_2.b(this.focusId, artistsState.focusId)) {
            return false;
        }
        return this.offset == artistsState.offset;
    }

    public final int hashCode() {
        int searchHash = this.search.hashCode() * 31;
        int roleHash = StringUtils.hashString(this.role, searchHash, 31);
        int peopleHash = StringUtils.hashObject(this.people, roleHash, 31);
        Integer num = this.nextPage;
        // ready adds 1231 or 1237, the values Boolean.hashCode uses. The nullable nextPage and
        // focusId add 0 when null. search must be non-null here.
        int hashCode = (((peopleHash + (num == null ? 0 : num.hashCode())) * 31 + (this.ready ? 1231 : 1237)) * 31 + this.firstVisible) * 31;
        String str = this.focusId;
        return (hashCode + (str != null ? str.hashCode() : 0)) * 31 + this.offset;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ArtistsState(search=").append(this.search).append(", role=").append(this.role).append(", people=").append(this.people).append(", nextPage=").append(this.nextPage).append(", ready=").append(this.ready).append(", firstVisible=").append(this.firstVisible).append(", focusId=").append(this.focusId).append(", offset=").append(this.offset).append(")");
        return builder.toString();
    }
}

/*
 * Immutable value object that holds a person JSON object, a list of work JSON objects and an
 * optional next page number. Equality, hash code and string form are all built from these three
 * fields. withWorks makes a copy that keeps the person and next page and swaps in a new list of
 * works.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ArtistProfile {
    public final JSONObject person;
    public final List<JSONObject> works;
    public final Integer nextPage;

    /**
     * The list reference is stored as given, so it becomes the works list of the new profile.
     */
    public ArtistProfile(JSONObject person, List works, Integer nextPage) {
        this.person = person;
        this.works = works;
        this.nextPage = nextPage;
    }

    // Copy of the profile with a replaced list of works.
    public static ArtistProfile withWorks(ArtistProfile artistProfile, ArrayList arrayList) {
        JSONObject person = artistProfile.person;
        e4.c_2.i(person, "person");
        // The next page number is carried over unchanged, so paging state survives when the works
        // list is replaced.
        return new ArtistProfile(person, arrayList, artistProfile.nextPage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistProfile)) {
            return false;
        }
        ArtistProfile artistProfile = (ArtistProfile) obj;
        // Profiles are equal only when person, works and nextPage all match, so two profiles with
        // the same works but different next pages are not equal.
        return e4.c_2.b(this.person, artistProfile.person) && e4.c_2.b(this.works, artistProfile.works) && e4.c_2.b(this.nextPage, artistProfile.nextPage);
    }

    @Override
    public final int hashCode() {
        // The person hash is multiplied by 31 before the works list and nextPage are mixed in.
        // This follows the usual hash pattern that combines fields in order.
        int i9 = this.person.hashCode() * 31;
        List list = this.works;
        int i10 = a.a_2.i(list, i9, 31);
        Integer num = this.nextPage;
        // A null nextPage adds 0, so a profile with no further page still gets a hash code.
        return i10 + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ArtistProfile(person=" + this.person + ", works=" + this.works + ", nextPage=" + this.nextPage + ")";
    }
}

/*
 * Pairs one page of people, held as JSON objects, with the number of the next page, and gives
 * value equality over both fields. The constructor keeps the passed list itself, so later changes
 * to that list show through in equals, hashCode and toString.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ArtistDirectory {

    public final List<org.json.JSONObject> people;
    /**
     * May be null; hashCode counts a null here as 0.
     */
    public final Integer nextPage;

    public ArtistDirectory(ArrayList arrayList, Integer num) {
        this.people = arrayList;
        this.nextPage = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistDirectory)) {
            return false;
        }
        ArtistDirectory artistDirectory = (ArtistDirectory) obj;
        if (!Objects.equals(this.people, artistDirectory.people)) {
            return false;
        }
        if (!Objects.equals(this.nextPage, artistDirectory.nextPage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // people must not be null here or hashCode throws, although equals accepts null through
        // Objects.equals.
        int hashCode = this.people.hashCode() * 31;
        Integer num = this.nextPage;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ArtistDirectory(people=" + this.people + ", nextPage=" + this.nextPage + ')';
    }
}

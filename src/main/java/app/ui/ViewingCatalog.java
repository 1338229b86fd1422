/*
 * Value holder pairing a ViewingGate with profile and age lists, compared and hashed over all
 * three.
 */
package app.ui;

import a.a_2;
import e4.c_2;

import java.util.List;

public final class ViewingCatalog {
    public final ViewingGate gate;
    public final List profiles;
    public final List ages;

    public ViewingCatalog(ViewingGate gate, List profiles, List ages) {
        // Only ages is passed to c_2.i; gate and profiles are stored as given.
        c_2.i(ages, "ages");
        this.gate = gate;
        this.profiles = profiles;
        this.ages = ages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewingCatalog)) {
            return false;
        }
        ViewingCatalog viewingCatalog = (ViewingCatalog) obj;
        return c_2.b(this.gate, viewingCatalog.gate) && c_2.b(this.profiles, viewingCatalog.profiles) && c_2.b(this.ages, viewingCatalog.ages);
    }

    @Override
    public final int hashCode() {
        // gate and ages must be non-null here; the hash starts from gate.hashCode() * 31, folds in
        // profiles via a_2.i and adds ages.hashCode().
        return this.ages.hashCode() + a_2.i(this.profiles, this.gate.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "ViewingCatalog(gate=" + this.gate + ", profiles=" + this.profiles + ", ages=" + this.ages + ")";
    }
}

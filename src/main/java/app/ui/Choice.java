/*
 * Immutable value holding a label, a selected flag and a select callback. Equality, hashing and
 * the text form are all built from these three fields.
 */
package app.ui;

public final class Choice {
    public final String label;
    public final boolean selected;
    public final o4.a_2 select;

    public Choice(String label, boolean selected, o4.a_2 select) {
        e4.c_2.i(label, "label");
        this.label = label;
        this.selected = selected;
        this.select = select;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Choice)) {
            return false;
        }
        Choice choice = (Choice)other;
        if (!e4.c_2.b(this.label, choice.label)) {
            return false;
        }
        if (this.selected != choice.selected) {
            return false;
        }
        return e4.c_2.b(this.select, choice.select);
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with factor 31, and the boolean maps to 1231 or 1237 as
        // Boolean.hashCode does. For example, label "A" (hash 65) with selected true gives
        // (65*31+1231)*31 = 100626 before select's hash is added.
        return (this.label.hashCode() * 31 + (this.selected ? 1231 : 1237)) * 31 + this.select.hashCode();
    }

    public final String toString() {
        return "Choice(label=" + this.label + ", selected=" + this.selected + ", select=" + this.select + ")";
    }
}

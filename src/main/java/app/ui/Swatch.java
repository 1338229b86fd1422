/*
 * Immutable name-and-color pair whose equality and hash use both fields, with a readable toString.
 */
package app.ui;

public final class Swatch {
    public final String name;
    public final int color;

    public Swatch(String name, int color) {
        this.name = name;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Swatch)) {
            return false;
        }
        Swatch swatch = (Swatch) obj;
        return e4.c_2.b((Object) this.name, (Object) swatch.name)
                && this.color == swatch.color;
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus color; for example, a name hash of 10 and color 5 give 315. name
        // must be non-null, and int overflow wraps.
        return (this.name.hashCode() * 31) + this.color;
    }

    @Override
    public final String toString() {
        return "Swatch(name=" + this.name + ", color=" + this.color + ")";
    }
}

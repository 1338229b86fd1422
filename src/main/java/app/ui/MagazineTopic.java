/*
 * Holds a topic id and name; equality and hashing both use both fields.
 */
package app.ui;

public final class MagazineTopic {
    public final String id;
    public final String name;

    public MagazineTopic(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MagazineTopic)) return false;
        MagazineTopic other = (MagazineTopic) o;
        if (!e4.c_2.b(this.id, other.id)) return false;
        return e4.c_2.b(this.name, other.name);
    }

    @Override public int hashCode() {
        // A null id counts as 0, but name is not null-checked, so a null name throws here. With id
        // null and name "a", the hash is "a".hashCode().
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        return this.name.hashCode() + result;
    }

    @Override public String toString() {
        return "MagazineTopic(id=" + this.id + ", name=" + this.name + ")";
    }
}

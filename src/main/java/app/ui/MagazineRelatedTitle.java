/*
 * Immutable value for a related title, holding its url, name and image, with equality over all
 * three fields.
 */
package app.ui;

public final class MagazineRelatedTitle {
    public final b5.r_2 url;
    public final String name;
    public final String image;

    public MagazineRelatedTitle(b5.r_2 url, String name, String image) {
        this.url = url;
        this.name = name;
        this.image = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagazineRelatedTitle)) {
            return false;
        }
        MagazineRelatedTitle other = (MagazineRelatedTitle) obj;
        if (!e4.c_2.b(this.url, other.url)) {
            return false;
        }
        if (!e4.c_2.b(this.name, other.name)) {
            return false;
        }
        return e4.c_2.b(this.image, other.image);
    }

    @Override
    public final int hashCode() {
        // url and image are dereferenced directly, so hashCode throws a NullPointerException if
        // either is null. The same three fields decide equals, so equal objects hash alike.
        return this.image.hashCode() + a.a_2.h(this.name, this.url.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Produces text of the form MagazineRelatedTitle(url=..., name=..., image=...).
        return a.a_2.p(new StringBuilder("MagazineRelatedTitle(url=").append(this.url).append(", name=").append(this.name).append(", image="), this.image, ")");
    }
}

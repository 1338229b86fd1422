package app.ui;

public final class AccountIdentity {
    public final String name;
    public final String image;

    public AccountIdentity(String name, String image) {
        e4.c_2.i(image, "image");
        this.name = name;
        this.image = image;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountIdentity)) {
            return false;
        }
        AccountIdentity accountIdentity = (AccountIdentity) obj;
        if (e4.c_2.b(this.name, accountIdentity.name) && e4.c_2.b(this.image, accountIdentity.image)) {
            return true;
        }
        return false;
    }

    /**
     * name and image together define identity. A missing name hashes as zero; image is dereferenced
     * here, so hashing needs it to be non-null.
     */
    public final int hashCode() {
        int nameHash = (this.name == null ? 0 : this.name.hashCode()) * 31;
        return this.image.hashCode() + nameHash;
    }

    public final String toString() {
        return "AccountIdentity(name=" + this.name + ", image=" + this.image + ")";
    }
}

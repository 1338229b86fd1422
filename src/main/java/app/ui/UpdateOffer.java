/*
 * Immutable value with seven fields: version code, version name, notes, download URL, sha256
 * string, size and mandatory flag. Its equals, hashCode and toString each cover all of them.
 */
package app.ui;

public final class UpdateOffer {

    public final long versionCode;

    public final String versionName;

    public final String notes;

    public final String downloadUrl;

    public final String sha256;

    public final long size;

    public final boolean mandatory;

    public UpdateOffer(long versionCode, String versionName, String notes, String downloadUrl, String sha256, long size, boolean mandatory) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.notes = notes;
        this.downloadUrl = downloadUrl;
        this.sha256 = sha256;
        this.size = size;
        this.mandatory = mandatory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateOffer)) return false;
        UpdateOffer that = (UpdateOffer) o;
        return versionCode == that.versionCode &&
                e4.c_2.b(versionName, that.versionName) &&
                e4.c_2.b(notes, that.notes) &&
                e4.c_2.b(downloadUrl, that.downloadUrl) &&
                e4.c_2.b(sha256, that.sha256) &&
                size == that.size &&
                mandatory == that.mandatory;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int the same way Long.hashCode does: a versionCode of 5 gives 5
        // ^ 0 = 5, while a value at or above 2^32 mixes its high half into the low bits.
        int result = (int) (versionCode ^ (versionCode >>> 32));
        // hashCode is called on the four strings directly, so hashing needs all of them to be
        // non-null.
        result = 31 * result + versionName.hashCode();
        result = 31 * result + notes.hashCode();
        result = 31 * result + downloadUrl.hashCode();
        result = 31 * result + sha256.hashCode();
        result = 31 * result + (int) (size ^ (size >>> 32));
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = 31 * result + (mandatory ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateOffer(versionCode=" + versionCode + ", versionName=" + versionName +
               ", notes=" + notes + ", downloadUrl=" + downloadUrl + ", sha256=" + sha256 +
               ", size=" + size + ", mandatory=" + mandatory + ")";
    }
}

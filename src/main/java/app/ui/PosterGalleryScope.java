/*
 * Immutable value of four strings, base, token, profile and ceiling, with field-by-field equality,
 * a matching hash and a string form that names each field.
 */
package app.ui;

public final class PosterGalleryScope {
    public final String base;
    public final String token;
    public final String profile;
    public final String ceiling;

    public PosterGalleryScope(String base, String token, String profile, String ceiling) {
        this.base = base;
        this.token = token;
        this.profile = profile;
        this.ceiling = ceiling;
    }

    /**
     * Compares base, token, profile and ceiling in that order through e4.c_2.b, and returns false
     * at the first field that does not pass.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PosterGalleryScope)) {
            return false;
        }
        PosterGalleryScope other = (PosterGalleryScope) o;
        if (!e4.c_2.b(base, other.base)) {
            return false;
        }
        if (!e4.c_2.b(token, other.token)) {
            return false;
        }
        if (!e4.c_2.b(profile, other.profile)) {
            return false;
        }
        if (!e4.c_2.b(ceiling, other.ceiling)) {
            return false;
        }
        return true;
    }

    /**
     * Computes ((base * 31 + token) * 31 + profile) * 31 + ceiling over the field hashes. base is
     * hashed with no null test, so it must be non-null here, while a null token, profile or
     * ceiling adds 0.
     */
    @Override
    public final int hashCode() {
        int result = base.hashCode() * 31;
        int withToken = (result + (token == null ? 0 : token.hashCode())) * 31;
        int withProfile = (withToken + (profile == null ? 0 : profile.hashCode())) * 31;
        return withProfile + (ceiling != null ? ceiling.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PosterGalleryScope(base=" + base + ", token=" + token + ", profile=" + profile + ", ceiling="
                + ceiling + ")";
    }
}

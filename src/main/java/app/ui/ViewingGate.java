/*
 * Immutable value describing a viewing gate: two flags, three profile strings and a ceiling
 * string. equals, hashCode and toString all cover the same six fields. A field added later must
 * therefore go into each of them and into the constructor, or equal-looking gates could compare or
 * hash differently.
 */
package app.ui;

public final class ViewingGate {
    public final boolean chooseProfile;
    public final String ceiling;
    public final boolean exitLocked;
    public final String profileAvatar;
    public final String profileId;
    public final String profileName;

    public ViewingGate() {
        // Defaults to both flags off, empty profile strings and a ceiling of "all".
        this(false, false, "", "", "", "all");
    }

    @Override
    public final int hashCode() {
        // The booleans contribute 1231 or 1237, the values Boolean.hashCode uses. They are
        // combined as chooseProfile * 31 + exitLocked and multiplied by 31 before the profile
        // strings are folded in through a.a_2.h; ceiling's hash is added last.
        return this.ceiling.hashCode() + a.a_2.h(this.profileAvatar, a.a_2.h(this.profileName, a.a_2.h(this.profileId, (((this.chooseProfile ? 1231 : 1237) * 31) + (this.exitLocked ? 1231 : 1237)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ViewingGate(chooseProfile=" + this.chooseProfile + ", exitLocked=" + this.exitLocked + ", profileId=" + this.profileId + ", profileName=" + this.profileName + ", profileAvatar=" + this.profileAvatar + ", ceiling=" + this.ceiling + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewingGate)) {
            return false;
        }
        ViewingGate viewingGate = (ViewingGate) obj;
        // The flags are checked first. The strings are then compared with e4.c_2.b in field order,
        // and the first mismatch returns false.
        if (this.chooseProfile != viewingGate.chooseProfile || this.exitLocked != viewingGate.exitLocked) {
            return false;
        }
        if (!e4.c_2.b(this.profileId, viewingGate.profileId)) {
            return false;
        }
        if (!e4.c_2.b(this.profileName, viewingGate.profileName)) {
            return false;
        }
        if (e4.c_2.b(this.profileAvatar, viewingGate.profileAvatar)) {
            return e4.c_2.b(this.ceiling, viewingGate.ceiling);
        }
        return false;
    }

    public ViewingGate(boolean chooseProfile, boolean exitLocked, String profileId, String profileName, String profileAvatar, String ceiling) {
        e4.c_2.i(profileId, "profileId");
        e4.c_2.i(profileName, "profileName");
        e4.c_2.i(profileAvatar, "profileAvatar");
        e4.c_2.i(ceiling, "ceiling");
        this.chooseProfile = chooseProfile;
        this.exitLocked = exitLocked;
        this.profileId = profileId;
        this.profileName = profileName;
        this.profileAvatar = profileAvatar;
        this.ceiling = ceiling;
    }
}

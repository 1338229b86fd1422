package app.ui;

import java.util.Objects;

/**
 * One viewing profile of the account, as the profile picker lists it: id, name, avatar image URL
 * and avatar key (face-01..face-16), age ceiling with its label, and whether it is the account's
 * primary profile. image is the avatar URL under the name the account screen reads.
 */
public final class ProfileInfo {
    public final String id;
    public final String name;
    public final String avatar;
    public final String avatarKey;
    public final String ageCeiling;
    public final String ageLabel;
    public final boolean isPrimary;
    public final String image;

    public ProfileInfo(String id, String name, String avatar, String avatarKey, String ageCeiling, String ageLabel, boolean isPrimary) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.avatarKey = avatarKey;
        this.ageCeiling = ageCeiling;
        this.ageLabel = ageLabel;
        this.isPrimary = isPrimary;
        this.image = avatar;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileInfo)) {
            return false;
        }
        ProfileInfo that = (ProfileInfo) other;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects.equals(avatar, that.avatar)
                && Objects.equals(avatarKey, that.avatarKey) && Objects.equals(ageCeiling, that.ageCeiling)
                && Objects.equals(ageLabel, that.ageLabel) && isPrimary == that.isPrimary;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, avatar, avatarKey, ageCeiling, ageLabel, isPrimary);
    }

    @Override
    public String toString() {
        return "ProfileInfo(id=" + id + ", name=" + name + ", avatar=" + avatar + ", avatarKey=" + avatarKey
                + ", ageCeiling=" + ageCeiling + ", ageLabel=" + ageLabel + ", isPrimary=" + isPrimary + ")";
    }
}

package w4;

import app.ui.ProfileInfo;

/**
 * The identity the account screen shows: the selected viewing profile's name and avatar where
 * the session holds one, otherwise the account's own username and avatar.
 */
public final class ProfileResolver {
    private ProfileResolver() {
    }

    public static ProfileInfo resolve(String accountName, String accountAvatar, String profileName, String profileAvatar) {
        String name = profileName == null || profileName.trim().isEmpty() ? accountName : profileName;
        String avatar = profileAvatar == null || profileAvatar.trim().isEmpty() ? accountAvatar : profileAvatar;
        return new ProfileInfo("", name, avatar, "", "all", "", false);
    }
}

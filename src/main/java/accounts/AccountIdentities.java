package accounts;

import app.ui.AccountIdentity;
import app.ui.ProfileInfo;

import w4.ProfileResolver;

/**
 * The identity the drawer's account row shows, resolved as the account screen resolves it
 * (w4.ProfileResolver): the viewing profile's name and avatar where set, else the account's.
 */
public final class AccountIdentities {
    private AccountIdentities() {
    }

    public static AccountIdentity resolve(String accountName, String accountAvatar, String profileName, String profileAvatar) {
        ProfileInfo info = ProfileResolver.resolve(accountName, accountAvatar, profileName, profileAvatar);
        return new AccountIdentity(info.name, info.avatar == null ? "" : info.avatar);
    }
}

package j2;

import android.view.View;

import app.ui.CategoryBrowser;
import app.ui.PersonCard;
import app.ui.ProfileAuthScreen;

/**
 * Click listener whose kind picks the action and the type of target. Kind 0 runs the target action
 * (an account screen card), kind 4 opens the person of a
 * PersonCard, kind 6 reloads the categories of a CategoryBrowser, and kind 16 starts a new profile
 * on the ProfileAuthScreen: the form opens empty, with the first avatar and the default age limit.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((o4.a_2) this.target).c();
                return;
            case 4: {
                PersonCard card = (PersonCard) this.target;
                // A card not bound to a person yet has nothing to open.
                if (card.person != null) {
                    card.onOpen.b(card.person);
                }
                return;
            }
            case 6:
                ((CategoryBrowser) this.target).showLoading();
                return;
            default: {
                ProfileAuthScreen screen = (ProfileAuthScreen) this.target;
                screen.selectedProfile = null;
                screen.awaitingChoice = false;
                screen.currentName = "";
                screen.avatarKey = "face-01";
                screen.ageFilter = "G";
                screen.showProfileForm(false);
                return;
            }
        }
    }
}

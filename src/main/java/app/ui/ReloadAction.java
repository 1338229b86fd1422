/*
 * No-argument callback that opens the captured card's url through the magazine controller and
 * returns Unit. Every branch of both switch levels makes the same openArticle call, so the index
 * stored at construction does not change what happens.
 */
package app.ui;

import kotlin.Unit;
import o4.Function0;
import p4.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final int index;
    public final MagazineController player;
    public final MagazineCard request;

    public ReloadAction(MagazineController magazineController, MagazineCard magazineCard, int index) {
        // Arity 0 is passed to Lambda, matching the no-argument invoke.
        super(0);
        this.index = index;
        this.player = magazineController;
        this.request = magazineCard;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MagazineCard magazineCard = this.request;
        MagazineController magazineController = this.player;
        int index = this.index;
        switch (index) {
            case 0:
                switch (index) {
                    case 0:
                        // The card's url is read at invoke time, not at construction.
                        magazineController.openArticle(magazineCard.url);
                        break;
                    default:
                        magazineController.openArticle(magazineCard.url);
                        break;
                }
                break;
            default:
                switch (index) {
                    case 0:
                        magazineController.openArticle(magazineCard.url);
                        break;
                    default:
                        magazineController.openArticle(magazineCard.url);
                        break;
                }
                break;
        }
        return unit;
    }
}

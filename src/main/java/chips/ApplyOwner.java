package chips;

import app.ui.UiFactory;

/** The chip and sheet builder (dialogs.ApplyOwner) under the name this package uses. */
public class ApplyOwner extends dialogs.ApplyOwner {
    public ApplyOwner(UiFactory ui) {
        super(ui);
    }
}

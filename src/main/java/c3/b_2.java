package c3;

import app.ui.UiFactory;

/** The chip and sheet builder (dialogs.ApplyOwner) under its short name. */
public class b_2 extends dialogs.ApplyOwner {
    public b_2(UiFactory ui) {
        super(ui);
    }
}

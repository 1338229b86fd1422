/*
 * Gives a ChapterPickerDialog two actions behind c: index 0 dismisses the dialog, and any other
 * index calls startLoading. Unit is returned in both cases.
 */
package app.ui;

public final class DialogDismissCallback extends p4.g_2 implements o4.a_2 {
    public final int index;
    public final ChapterPickerDialog dialog;

    public DialogDismissCallback(ChapterPickerDialog chapterPickerDialog, int i) {
        super(0);
        this.index = i;
        this.dialog = chapterPickerDialog;
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ChapterPickerDialog chapterPickerDialog = this.dialog;
        switch (this.index) {
            // Both outer branches hold the same inner switch, so only whether the index is 0
            // affects the result.
            case 0:
                switch (this.index) {
                    case 0:
                        chapterPickerDialog.dismiss();
                        break;
                    default:
                        chapterPickerDialog.startLoading();
                        break;
                }
                return unit;
            default:
                switch (this.index) {
                    case 0:
                        chapterPickerDialog.dismiss();
                        break;
                    default:
                        chapterPickerDialog.startLoading();
                        break;
                }
                return unit;
        }
    }
}

package app.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * D-pad keys on a season button of the season and episode picker; position is the button's place
 * in the season list. Up from the first season goes to the close button, Left (towards the episode
 * column in the right-to-left picker) to the episodes of the selected season, and Right stays.
 */
public final class ChapterKeyListener implements View.OnKeyListener {
    public final ChapterPickerDialog dialog;
    public final int position;

    public ChapterKeyListener(ChapterPickerDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (position == 0) {
                    dialog.closeButton.requestFocus();
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (!dialog.getSections().isEmpty()) {
                    Integer pending = dialog.pendingScrollIndex;
                    dialog.focusItem(pending != null ? pending : 0);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return true;
            default:
                return false;
        }
    }
}

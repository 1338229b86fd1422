/*
 * One listener type serves two dialogs, and the kind field chooses the branch. For kind 0, it
 * styles the chapter picker's window as a transparent, lightly dimmed panel on the right edge,
 * with its full height and width capped, and then starts its loading. For any other kind, it moves
 * focus to the subtitle style dialog's selected text button. The fields first and second hold
 * different types in each branch.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import java.util.List;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Any value other than 0 selects the subtitle-style branch, not just 1.
     */
    public final int kind;

    /**
     * A ChapterPickerDialog for kind 0, otherwise the List of text buttons; the cast in onShow
     * must match.
     */
    public final Object first;

    /**
     * An Activity for kind 0, otherwise the SubtitleStyleDialog that owns the buttons.
     */
    public final Object second;

    public DialogShowListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ChapterPickerDialog menuScreen = (ChapterPickerDialog) first;
                Activity activity = (Activity) second;
                e4.c_2.i(menuScreen, "this$0");
                e4.c_2.i(activity, "$activity");
                Window window = menuScreen.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setDimAmount(0.3f);
                    // Gravity value 5 is Gravity.RIGHT, so the panel docks to the right edge.
                    window.setGravity(5);
                    // The width is clamped to the display: if toPx(460) returns 1380 on a
                    // 1080-pixel-wide screen, the layout width becomes 1080.
                    int width = menuScreen.viewFactory.toPx(460);
                    int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                    if (width > screenWidth) {
                        width = screenWidth;
                    }
                    // A height of -1 is MATCH_PARENT, so the panel spans the full window height.
                    window.setLayout(width, -1);
                }
                // Loading starts only after the window is configured, and it runs even when
                // getWindow() returns null.
                menuScreen.startLoading();
                return;
            default:
                List list = (List) first;
                SubtitleStyleDialog subtitleStyleDialog = (SubtitleStyleDialog) second;
                e4.c_2.i(list, "$textButtons");
                // foregroundIndex is used directly as a list index, so it must lie within the
                // button list's bounds or get throws.
                e4.c_2.i(subtitleStyleDialog, "this$0");
                ((Button) list.get(subtitleStyleDialog.foregroundIndex)).requestFocus();
                return;
        }
    }
}

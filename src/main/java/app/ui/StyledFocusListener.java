package app.ui;

import android.view.View;

/**
 * Focus listener of an episode row in the season and episode picker (kind 3, the only kind the
 * adapter gives): the focused row becomes the remembered scroll position of its season, so going
 * back to that season returns to it.
 */
public final class StyledFocusListener implements View.OnFocusChangeListener {
    public final ChapterPickerDialog dialog;
    public final EpisodeListAdapter adapter;
    public final int position;
    public final int kind;

    public StyledFocusListener(ChapterPickerDialog dialog, EpisodeListAdapter adapter, int position, int kind) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            dialog.scrollPositions.put(adapter.selectedIndex, position);
        }
    }
}

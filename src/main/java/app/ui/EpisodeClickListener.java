/*
 * Handles a tap on an episode row in the chapter picker dialog, reading shared state from the
 * dialog and its list adapter. A tap does nothing while the dialog's loading flag is set.
 * Otherwise it either closes the dialog or, for a playable episode, sets loading, shows a progress
 * message and stores a new job in the dialog's loadJob. A non-playable episode falls through with
 * no effect.
 */
package app.ui;

import android.view.View;

public final class EpisodeClickListener implements View.OnClickListener {
    public final ChapterPickerDialog dialog;
    public final boolean dismissOnly;
    public final PlayerEpisode episode;
    public final EpisodeListAdapter parent;

    public EpisodeClickListener(ChapterPickerDialog chapterPickerDialog, boolean z, PlayerEpisode playerEpisode, EpisodeListAdapter episodeListAdapter) {
        this.dialog = chapterPickerDialog;
        this.dismissOnly = z;
        this.episode = playerEpisode;
        this.parent = episodeListAdapter;
    }

    @Override
    public final void onClick(View view) {
        ChapterPickerDialog chapterPickerDialog = this.dialog;
        e4.c_2.i(chapterPickerDialog, "this$0");
        PlayerEpisode playerEpisode = this.episode;
        e4.c_2.i(playerEpisode, "$episode");
        EpisodeListAdapter episodeListAdapter = this.parent;
        e4.c_2.i(episodeListAdapter, "this$1");
        // The guard reads the same loading flag that a playable tap sets below, so repeated taps
        // start no second job while it stays set.
        if (chapterPickerDialog.loading) {
            return;
        }
        // dismissOnly rows close the dialog whatever the episode's playable value is.
        if (this.dismissOnly) {
            chapterPickerDialog.dismiss();
            return;
        }
        if (playerEpisode.playable) {
            chapterPickerDialog.loading = true;
            // The chapter comes from the adapter's current selectedIndex and the episode from its
            // own number. Both values are formatted through ViewFactory.valueToString for the
            // message and passed raw to RangeSelectionJob.
            int i = episodeListAdapter.selectedIndex;
            Integer valueOf = Integer.valueOf(i);
            ViewFactory viewFactory = chapterPickerDialog.viewFactory;
            viewFactory.getClass();
            String valueToString = ViewFactory.valueToString(valueOf);
            int i2 = playerEpisode.number;
            chapterPickerDialog.showMessage("\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0641\u0635\u0644 "
                    + valueToString + " \u0642\u0633\u0645\u062a " + ViewFactory.valueToString(Integer.valueOf(i2)) + "\u2026");
            // The returned handle replaces dialog.loadJob; RangeSelectionJob receives the dialog,
            // the chapter index i and the episode number i2.
            chapterPickerDialog.loadJob = g4.g_2.s(chapterPickerDialog.scope, null, new RangeSelectionJob(chapterPickerDialog, i, i2, null), 3);
        }
    }
}

/*
 * Handles a tap on an episode row. An available episode passes its season number, episode number
 * and the episode JSON's "name" value to the host's dataSource2. An unavailable episode only shows
 * a short fixed toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

public final class EpisodeClickListener2 implements View.OnClickListener {
    public final boolean isAvailable;
    public final BookmarksFragment host;
    public final int seasonNumber;
    public final int episodeNumber;
    public final JSONObject episode;

    public EpisodeClickListener2(boolean isAvailable, BookmarksFragment bookmarksFragment, int seasonNumber, int episodeNumber, JSONObject episode) {
        this.isAvailable = isAvailable;
        this.host = bookmarksFragment;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.episode = episode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookmarksFragment bookmarksFragment = this.host;
        e4.Intrinsics.i(bookmarksFragment, "this$0");
        JSONObject jSONObject = this.episode;
        e4.Intrinsics.i(jSONObject, "$episode");
        // isAvailable is captured when the listener is built, so a later change in availability is
        // not seen until a new listener is attached.
        if (this.isAvailable) {
            Integer num = this.seasonNumber;
            Integer num2 = this.episodeNumber;
            // optString gives an empty string instead of null when "name" is missing, so the call
            // always receives a non-null name.
            String name = jSONObject.optString("name");
            e4.Intrinsics.h(name, "optString(...)");
            bookmarksFragment.dataSource2.j(num, num2, name);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(bookmarksFragment.activity, "\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0647\u0646\u0648\u0632 \u0642\u0627\u0628\u0644 \u067e\u062e\u0634 \u0646\u06cc\u0633\u062a", 0).show();
        }
    }
}

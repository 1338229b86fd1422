/*
 * Click handler for a poster in DetailScreen. It starts a poster transition from the tapped image
 * when M returns one for the host's activity, then passes the item to host.onSeasonChange. The two
 * kinds differ only in the names given to their inputs and run the same steps.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import java.util.Set;

import org.json.JSONObject;

public final class PosterClickListener2 implements View.OnClickListener {
    public final int kind;
    public final JSONObject item;
    public final DetailScreen host;
    public final ImageView posterView;

    public PosterClickListener2(DetailScreen host, JSONObject item, ImageView posterView, int kind) {
        this.kind = kind;
        this.host = host;
        this.item = item;
        this.posterView = posterView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ImageView posterView = this.posterView;
        JSONObject item = this.item;
        DetailScreen host = this.host;
        switch (kind) {
            case 0:
                e4.c_2.i(host, "this$0");
                e4.c_2.i(item, "$featured");
                e4.c_2.i(posterView, "$featuredPoster");
                PosterTransition transition = com.bumptech.glide.c_2.M(host.activity);
                // When M returns null, the transition is skipped but the season change below still
                // runs.
                if (transition != null) {
                    Set posterTypes = PosterTransition.posterTypes;
                    transition.startFromView(posterView, item, 8);
                }
                // The item reaches onSeasonChange only after startFromView has been called with
                // the poster view.
                host.onSeasonChange.b(item);
                return;
            default:
                e4.c_2.i(host, "this$0");
                e4.c_2.i(item, "$item");
                e4.c_2.i(posterView, "$posterView");
                PosterTransition transition2 = com.bumptech.glide.c_2.M(host.activity);
                if (transition2 != null) {
                    Set posterTypes2 = PosterTransition.posterTypes;
                    transition2.startFromView(posterView, item, 8);
                }
                host.onSeasonChange.b(item);
                return;
        }
    }
}

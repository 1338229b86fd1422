package m2;

import app.ui.CollectionTitleFilters;
import app.ui.Tile;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * The app's orderings, one class for all of them, chosen by kind: 4 puts a collection's newest
 * titles first (by year), 5 the best rated (IMDb) and 6 the most viewed; 17 lists a player's
 * quality tracks tallest first; 22 orders poster-wall tiles from the farthest to the one nearest
 * the focus, which is drawn last and so on top.
 */
public final class p_2 implements Comparator<Object> {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 4:
                return Integer.compare(((JSONObject) second).optInt("year"), ((JSONObject) first).optInt("year"));
            case 5:
                return Double.compare(CollectionTitleFilters.parseImdbRating((JSONObject) second), CollectionTitleFilters.parseImdbRating((JSONObject) first));
            case 6:
                return Long.compare(((JSONObject) second).optLong("views"), ((JSONObject) first).optLong("views"));
            case 17:
                return Integer.compare(trackHeight(second), trackHeight(first));
            default:
                return Float.compare(((Tile) second).distance, ((Tile) first).distance);
        }
    }

    /** The picture height of a (track group, track index) pair. */
    private static int trackHeight(Object pair) {
        c4.b_2 track = (c4.b_2) pair;
        return ((b0.x1_2) track.q).a(((Number) track.r).intValue()).H;
    }
}

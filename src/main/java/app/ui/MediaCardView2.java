package app.ui;

import android.app.Activity;

/** The poster card (Card) under the name the catalog, history and shelf lists build it by. */
public class MediaCardView2 extends Card {
    /** Read by the shelves before adding cards, so this class is initialised first. */
    public static final int EMPTY_FLAG = 0;

    public MediaCardView2(Activity activity, boolean compact, boolean plain, int defaults) {
        super(activity, compact, plain, defaults);
    }
}

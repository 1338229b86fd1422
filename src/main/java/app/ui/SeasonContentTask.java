/*
 * Zero-argument callback whose c() does one of two jobs, chosen by the constructor that built it.
 * The first constructor (mode 0) stores two l_2 index holders, an episode list, the detail screen
 * and its buttons. Its c() calls DetailScreen.playEpisode with both holders' q values and returns
 * Unit. The second constructor (mode 1) stores a home feed, a title, a subtitle and two callbacks.
 * Its c() builds and returns a new column view containing a shelf header and a status row.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import o4.a_2;
import p4.g_2;
import p4.l_2;

import java.io.Serializable;
import java.util.List;

public final class SeasonContentTask extends g_2 implements a_2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; c() treats any value other than 0 as
     * the shelf case.
     */
    public final int mode;
    /**
     * These fields hold different types in each mode, and their names fit only loosely: in mode 0,
     * onError holds the DetailScreen and onRetry holds the button list.
     */
    public final Object container;
    public final Serializable label;
    public final Object caption;
    public final Object onRetry;
    public final Object onError;
    public SeasonContentTask(l_2 selected, l_2 index, List episodes, DetailScreen owner, List buttons) {
        super(0);
        this.mode = 0;
        this.container = selected;
        // Assigning an l_2 to this Serializable field means l_2 is Serializable.
        this.label = index;
        this.caption = episodes;
        this.onError = owner;
        this.onRetry = buttons;
    }

    public SeasonContentTask(HomeFeed state, String title, String subtitle, a_2 action, a_2 retry) {
        super(0);
        this.mode = 1;
        this.container = state;
        this.label = title;
        this.caption = subtitle;
        this.onRetry = action;
        this.onError = retry;
    }

    @Override
    public final Object c() {
        int mode = this.mode;
        Object container = this.container;
        Serializable label = this.label;
        Object caption = this.caption;
        Object onRetry = this.onRetry;
        Object onError = this.onError;
        // Mode 0 plays an episode, any other mode builds a loading or retry shelf
        switch (mode) {
            case 0:
                // The q values are read when c() runs, so playEpisode gets the indices current at
                // call time, not those at construction.
                DetailScreen.playEpisode((List) caption, (DetailScreen) onError, (List) onRetry, ((l_2) container).q, ((l_2) label).q);
                return kotlin.Unit.INSTANCE;
            default:
                {
                    HomeFeed state = (HomeFeed) container;
                    // A fresh column is built on every call, so repeated calls give separate view
                    // trees.
                    ViewGroup column = state.viewFactory.createColumnLayout();
                    String title = (String) label;
                    String subtitle = (String) caption;
                    a_2 action = (a_2) onRetry;
                    a_2 retry = (a_2) onError;
                    ViewFactory factory = state.viewFactory;
                    column.addView(factory.createShelfHeader(title, subtitle, action));
                    TextView message;
                    LinearLayout.LayoutParams params;
                    // A non-null retry callback selects a button wired to that callback; null
                    // selects plain status text instead.
                    if (retry != null) {
                        message = ViewFactory.createRetryButton(factory,
                                "\u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u061b \u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
                                "grid", false, retry, 4);
                        // The button row gets a start margin of dpToPx of the horizontal padding
                        // and a bottom margin of dpToPx(16).
                        params = factory.createLayoutParams(-2, 48, 0);
                        params.setMarginStart(factory.dpToPx(factory.getHorizontalPadding()));
                        params.bottomMargin = factory.dpToPx(16);
                    } else {
                        message = ViewFactory.createStatusText(factory, "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a\u2026",
                                13.0F, factory.borderColor, false, 8);
                        params = factory.createLayoutParams(-1, -2, 0);
                        // The status text is inset by dpToPx of the horizontal padding on both
                        // sides and keeps dpToPx(20) below it.
                        params.setMargins(factory.dpToPx(factory.getHorizontalPadding()), 0, factory.dpToPx(factory.getHorizontalPadding()), factory.dpToPx(20));
                    }
                    column.addView(message, params);
                    return column;
                }
        }
    }
}

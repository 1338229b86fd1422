/*
 * Zero-argument action whose behaviour depends on which constructor built it. Mode 0 applies an
 * episode selection on DetailScreen and then invokes a stored callback. Mode 1 rewrites a
 * SubtitleStyleDialog's style indices and saves them. execute casts the untyped fields back
 * according to mode, so a field's meaning is fixed only by the constructor that set it.
 */
package app.ui;

import androidx.media3.ui.SubtitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * c() runs execute and returns kotlin.Unit.INSTANCE. The fields hold different types per mode, matching the
 * two constructors.
 */
public final class ChainedAction extends p4.g_2 implements o4.a_2 {
    public final int mode;
    public final Object arg0;
    public final Object callback;
    public final Object view;
    public final List items;
    public final Object list1;
    public final Object list2;

    /**
     * In mode 0, pair supplies the two indices for the selection. callbackRef.q holds the o4.a_2
     * that is invoked afterwards.
     */
    public ChainedAction(c4.b_2 pair, p4.m_2 callbackRef, p4.l_2 firstRef, p4.l_2 secondRef, p4.l_2 thirdRef, List items) {
        super(0);
        this.mode = 0;
        this.arg0 = pair;
        this.callback = callbackRef;
        this.view = firstRef;
        this.list1 = secondRef;
        this.list2 = thirdRef;
        this.items = items;
    }

    public ChainedAction(SubtitleStyleDialog dialog, o4.a_2 callback, SubtitleView subtitleView, ArrayList items, ArrayList list1, ArrayList list2) {
        super(0);
        this.mode = 1;
        this.arg0 = dialog;
        this.callback = callback;
        this.view = subtitleView;
        this.items = items;
        this.list1 = list1;
        this.list2 = list2;
    }

    public final void execute() {
        switch (this.mode) {
            case 0: {
                c4.b_2 pair = (c4.b_2) this.arg0;
                // A null pair makes mode 0 do nothing at all, and this also skips the callback.
                if (pair != null) {
                    p4.m_2 callbackRef = (p4.m_2) this.callback;
                    // pair.q and pair.r must hold Number values, otherwise a ClassCastException is
                    // thrown. The callback runs only after applyEpisodeSelection returns.
                    DetailScreen.applyEpisodeSelection((p4.l_2) this.view, (p4.l_2) this.list1, (p4.l_2) this.list2, this.items, ((Number) pair.q).intValue(), ((Number) pair.r).intValue());
                    ((o4.a_2) callbackRef.q).c();
                }
                return;
            }
            // Any mode other than 0 lands here. The two constructors only ever set mode to 0 or 1.
            default: {
                // Reset the subtitle style to its defaults, then save and refresh.
                SubtitleStyleDialog dialog = (SubtitleStyleDialog) this.arg0;
                // The indices are assigned before saveAndRefresh receives the same dialog, so that
                // call sees foreground 0, background 0 and font size 1.
                dialog.foregroundIndex = 0;
                dialog.backgroundIndex = 0;
                dialog.fontSizeIndex = 1;
                SubtitleStyleDialog.saveAndRefresh(dialog, (o4.a_2) this.callback, (SubtitleView) this.view, this.items, (List) this.list1, (List) this.list2);
                return;
            }
        }
    }

    @Override
    public final Object c() {
        execute();
        return kotlin.Unit.INSTANCE;
    }
}

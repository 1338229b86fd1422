/*
 * Click listener for one season tab on a detail screen. All tabs share one mutable l_2 whose q
 * field holds the chosen index. Clicking a different tab writes its own index there and restyles
 * every tab. It then rebuilds the episode list and heading using the shared sort flag, and finally
 * posts a ScrollRunnable on owner.imageLoader.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import e4.c_2;
import p4.j_2;
import p4.l_2;

import java.util.ArrayList;
import java.util.List;

import tasks.ScrollRunnable;

public final class SeasonButtonListener implements View.OnClickListener {
    /**
     * Shared across all season tabs; q is the index of the tab currently shown.
     */
    public final l_2 selectedSeason;

    public final int seasonIndex;

    public final DetailScreen owner;

    public final List seasonButtons;

    public final List seasons;

    /**
     * Shared sort-order holder, handed to bindEpisodes each time the list is rebuilt.
     */
    public final j_2 newestFirst;

    public final TextView episodeHeading;

    public final LinearLayout episodeList;

    public final Button sortButton;

    public SeasonButtonListener(l_2 selectedSeason, int seasonIndex, DetailScreen owner, ArrayList seasonButtons, List seasons, j_2 newestFirst, TextView episodeHeading, LinearLayout episodeList, Button sortButton) {
        this.selectedSeason = selectedSeason;
        this.seasonIndex = seasonIndex;
        this.owner = owner;
        this.seasonButtons = seasonButtons;
        this.seasons = seasons;
        this.newestFirst = newestFirst;
        this.episodeHeading = episodeHeading;
        this.episodeList = episodeList;
        this.sortButton = sortButton;
    }

    @Override
    public final void onClick(View view) {
        l_2 selectedSeason = this.selectedSeason;
        c_2.i(selectedSeason, "$selectedSeason");
        DetailScreen owner = this.owner;
        c_2.i(owner, "this$0");
        List seasonButtons = this.seasonButtons;
        c_2.i(seasonButtons, "$seasonButtons");
        List seasons = this.seasons;
        c_2.i(seasons, "$seasons");
        j_2 newestFirst = this.newestFirst;
        c_2.i(newestFirst, "$newestFirst");
        TextView episodeHeading = this.episodeHeading;
        c_2.i(episodeHeading, "$episodeHeading");
        LinearLayout episodeList = this.episodeList;
        c_2.i(episodeList, "$episodeList");
        Button sortButton = this.sortButton;
        c_2.i(sortButton, "$sortButton");
        int current = selectedSeason.q;
        int seasonIndex = this.seasonIndex;
        // Only rebuild the episode list when a different season is picked
        if (current != seasonIndex) {
            // Updated first, so updateTabStyles and bindEpisodes are given a selectedSeason that
            // already holds the new index.
            selectedSeason.q = seasonIndex;
            DetailScreen.updateTabStyles(seasonButtons, selectedSeason, owner);
            DetailScreen.bindEpisodes(sortButton, episodeList, episodeHeading, owner, seasons, seasonButtons, newestFirst, selectedSeason);
            // Built with the owner and the argument 3, then handed to owner.imageLoader.post only
            // after the tabs and episodes have been rebuilt.
            ScrollRunnable refresh = new ScrollRunnable(owner, 3);
            owner.imageLoader.post(refresh);
        }
    }
}

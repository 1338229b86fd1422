/*
 * Click listener for season and episode items on a DetailScreen. The constructor used fixes kind
 * and the meaning of the shared fields, with renderOrScreen and rangeOrSeasons holding different
 * types per kind. Kind 0 calls DetailScreen.selectSeason with its captured values unless the item
 * is already selected. Kind 1 plays through DetailScreen.playEpisode when the item is selected;
 * otherwise it stores index in episode.q and invokes the o4.a_2 held in viewState.q.
 */
package app.ui;

import android.view.View;

import java.util.List;

import e4.c_2;
import p4.l_2;
import p4.m_2;

public final class EpisodeClickListener3 implements View.OnClickListener {
    public final int kind;
    public final boolean selected;
    public final int index;
    public final m_2 viewState;
    /**
     * An m_2 for kind 0, the DetailScreen for kind 1.
     */
    public final Object renderOrScreen;
    public final l_2 season;
    public final l_2 episode;
    /**
     * An l_2 for kind 0, the season List for kind 1.
     */
    public final Object rangeOrSeasons;
    public final List episodesOf;

    public EpisodeClickListener3(boolean selected, int index, m_2 states, m_2 render, l_2 season, l_2 episode, l_2 range, List episodesOf) {
        this.kind = 0;
        this.selected = selected;
        this.index = index;
        this.viewState = states;
        this.renderOrScreen = render;
        this.season = season;
        this.episode = episode;
        this.rangeOrSeasons = range;
        this.episodesOf = episodesOf;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        boolean selected = this.selected;
        List episodesOf = this.episodesOf;
        l_2 episode = this.episode;
        l_2 season = this.season;
        m_2 viewState = this.viewState;
        Object rangeOrSeasons = this.rangeOrSeasons;
        Object renderOrScreen = this.renderOrScreen;
        switch (kind) {
            case 0: {
                int index = this.index;
                m_2 render = (m_2) renderOrScreen;
                l_2 range = (l_2) rangeOrSeasons;
                c_2.i(viewState, "$states");
                c_2.i(render, "$render");
                c_2.i(season, "$season");
                c_2.i(episode, "$episode");
                c_2.i(range, "$range");
                c_2.i(episodesOf, "$episodesOf");
                // Clicking the already selected item does nothing for kind 0.
                if (!selected) {
                    DetailScreen.selectSeason(viewState, render, season, episode, range, episodesOf, index);
                }
                return;
            }
            default: {
                DetailScreen detailScreen = (DetailScreen) renderOrScreen;
                List seasons = (List) rangeOrSeasons;
                c_2.i(season, "$season");
                c_2.i(episode, "$episode");
                c_2.i(viewState, "$render");
                c_2.i(episodesOf, "$episodesOf");
                c_2.i(detailScreen, "this$0");
                c_2.i(seasons, "$seasons");
                int index = this.index;
                if (selected) {
                    // season.q and this index are passed along with the screen and the season
                    // list.
                    DetailScreen.playEpisode(episodesOf, detailScreen, seasons, season.q, index);
                } else {
                    // index is written before the callback in viewState.q is invoked, so the new
                    // value is already set when it runs.
                    episode.q = index;
                    ((o4.a_2) viewState.q).c();
                }
                return;
            }
        }
    }

    /**
     * Argument order differs from the kind 0 constructor: render goes into viewState and screen
     * into renderOrScreen.
     */
    public EpisodeClickListener3(boolean selected, l_2 season, int index, l_2 episode, m_2 render, List episodesOf, DetailScreen screen, List seasons) {
        this.kind = 1;
        this.selected = selected;
        this.season = season;
        this.index = index;
        this.episode = episode;
        this.viewState = render;
        this.episodesOf = episodesOf;
        this.renderOrScreen = screen;
        this.rangeOrSeasons = seasons;
    }
}

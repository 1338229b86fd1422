/*
 * Click handler for one button in a strip of episode ranges. It stores this button's range index
 * in the shared range holder, then asks DetailScreen.renderEpisodes to redraw the grid, header and
 * strip. Every other captured value is passed through unchanged, so listeners built over the same
 * holders and views work on one common selection.
 */
package app.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import e4.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

/** Selects an episode range and re-renders the episode grid. */
public final class SeasonRangeClickListener implements View.OnClickListener {
  /**
   * Holder whose q field receives rangeIndex on each click.
   */
  public final p4.l_2 range;
  /**
   * The index this button stands for, fixed at construction, so repeated clicks store the same
   * value.
   */
  public final int rangeIndex;
  public final LinearLayout grid;
  public final LinearLayout rangeStrip;
  public final List episodesOf;
  public final p4.l_2 season;
  public final LinearLayout gridHeader;
  public final HorizontalScrollView rangeScroll;
  public final DetailScreen owner;
  public final p4.m_2 states;
  public final p4.l_2 episode;
  public final p4.m_2 render;
  public final List seasons;

  /**
   * The p4.l_2 and p4.m_2 holders are shared by reference, so a change made here is visible to
   * every listener holding the same holders.
   */
  public SeasonRangeClickListener(p4.l_2 range, int rangeIndex, LinearLayout grid, LinearLayout rangeStrip, List episodesOf, p4.l_2 season, LinearLayout gridHeader, HorizontalScrollView rangeScroll, DetailScreen owner, p4.m_2 states, p4.l_2 episode, p4.m_2 render, List seasons) { this.range = range; this.rangeIndex = rangeIndex; this.grid = grid; this.rangeStrip = rangeStrip; this.episodesOf = episodesOf; this.season = season; this.gridHeader = gridHeader; this.rangeScroll = rangeScroll; this.owner = owner; this.states = states; this.episode = episode; this.render = render; this.seasons = seasons; }

  @Override public void onClick(View it) {
    // Each captured reference is checked before use. A null one stops the click before range.q is
    // changed.
    p4.l_2 range = this.range; Intrinsics.checkNotNullParameter(range, "$range");
    LinearLayout grid = this.grid; Intrinsics.checkNotNullParameter(grid, "$grid");
    LinearLayout rangeStrip = this.rangeStrip; Intrinsics.checkNotNullParameter(rangeStrip, "$rangeStrip");
    List episodesOf = this.episodesOf; Intrinsics.checkNotNullParameter(episodesOf, "$episodesOf");
    p4.l_2 season = this.season; Intrinsics.checkNotNullParameter(season, "$season");
    LinearLayout gridHeader = this.gridHeader; Intrinsics.checkNotNullParameter(gridHeader, "$gridHeader");
    HorizontalScrollView rangeScroll = this.rangeScroll; Intrinsics.checkNotNullParameter(rangeScroll, "$rangeScroll");
    DetailScreen owner = this.owner; Intrinsics.checkNotNullParameter(owner, "this$0");
    p4.m_2 states = this.states; Intrinsics.checkNotNullParameter(states, "$states");
    p4.l_2 episode = this.episode; Intrinsics.checkNotNullParameter(episode, "$episode");
    p4.m_2 render = this.render; Intrinsics.checkNotNullParameter(render, "$render");
    List seasons = this.seasons; Intrinsics.checkNotNullParameter(seasons, "$seasons");
    // Written before the render call, so the range holder passed to renderEpisodes already carries
    // this button's index, for example 2 for a button built with rangeIndex 2.
    range.q = rangeIndex;
    DetailScreen.renderEpisodes(grid, rangeStrip, episodesOf, season, gridHeader, rangeScroll, range, owner, states, episode, render, seasons);
  }
}

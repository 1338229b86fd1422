/*
 * One click listener serves three screens: the constructors load generic Object fields, and
 * onClick casts them back according to kind. Kind 4 passes the stored item to an o4.l_2 action.
 * Kind 0 closes a season dialog and forwards the chosen index and the stored state holders to
 * BookmarksFragment.selectSeason. Any other kind, including the 1 set by the subtitle-style
 * constructor, passes the index to an o4.l_2 selector and then calls
 * SubtitleStyleDialog.saveAndRefresh. Fields must suit the kind used, since a mismatch shows up as
 * a ClassCastException on click.
 */
package app.ui;

import android.app.Dialog;

public final class ClickHandler implements android.view.View.OnClickListener {
/**
 * Meaning depends on kind: for kind 1, episodes holds the size buttons, episode the text buttons
 * and range the background buttons; the first constructor leaves the fields it does not take null
 * or 0.
 */
public final int kind; public final Object target; public final Object states; public final Object render; public final Object season; public final Object episode; public final Object range; public final java.util.List episodes; public final int index;
/**
 * In kind 0 the dialog is dismissed before selectSeason runs; in the default branch the selector
 * receives index before the style is saved and the preview refreshed.
 */
@Override public void onClick(android.view.View v) { switch (kind) { case 4: ((o4.l_2) target).invoke(states); break; case 0: { Dialog dialog = (Dialog) target; int selected = index; p4.m_2 states = (p4.m_2) this.states; p4.m_2 render = (p4.m_2) this.render; p4.l_2 season = (p4.l_2) this.season; p4.l_2 episode = (p4.l_2) this.episode; p4.l_2 range = (p4.l_2) this.range; java.util.List episodesOf = episodes; e4.c_2.i(dialog, "$dialog"); e4.c_2.i(states, "$states"); e4.c_2.i(render, "$render"); e4.c_2.i(season, "$season"); e4.c_2.i(episode, "$episode"); e4.c_2.i(range, "$range"); e4.c_2.i(episodesOf, "$episodesOf"); dialog.dismiss(); BookmarksFragment.selectSeason(states, render, season, episode, range, episodesOf, selected); break; } default: { o4.l_2 select = (o4.l_2) target; app.ui.SubtitleStyleDialog dialog = (app.ui.SubtitleStyleDialog) states; o4.a_2 onChange = (o4.a_2) render; androidx.media3.ui.SubtitleView preview = (androidx.media3.ui.SubtitleView) season; java.util.List sizeButtons = episodes; java.util.List textButtons = (java.util.List) episode; java.util.List backgroundButtons = (java.util.List) range; e4.c_2.i(select, "$select"); e4.c_2.i(dialog, "this$0"); e4.c_2.i(onChange, "$onChange"); e4.c_2.i(preview, "$preview"); e4.c_2.i(sizeButtons, "$sizeButtons"); e4.c_2.i(textButtons, "$textButtons"); e4.c_2.i(backgroundButtons, "$backgroundButtons"); select.b(index); app.ui.SubtitleStyleDialog.saveAndRefresh(dialog, onChange, preview, sizeButtons, textButtons, backgroundButtons); break; } } }
/**
 * Kind 4 hands the item to the action on click (a recommended title to its opener).
 */
public ClickHandler(final Object action, final int kind, final Object item) { super(); this.kind = kind; this.target = action; this.states = item; this.render = null; this.season = null; this.episode = null; this.range = null; this.episodes = null; this.index = 0; }
/**
 * Always yields kind 0; index is the position handed to selectSeason when the row is clicked.
 */
public ClickHandler(final Dialog target, final int index, final p4.m_2 states, final p4.m_2 render, final p4.l_2 season, final p4.l_2 episode, final p4.l_2 range, final java.util.List episodes) { super(); this.kind = 0; this.target = target; this.index = index; this.states = states; this.render = render; this.season = season; this.episode = episode; this.range = range; this.episodes = episodes; }
public ClickHandler(final app.ui.SettingsIntSetter target, final int index, final app.ui.SubtitleStyleDialog states, final o4.a_2 render, final androidx.media3.ui.SubtitleView season, final java.util.ArrayList episodes, final java.util.ArrayList episode, final java.util.ArrayList range) { super(); this.kind = 1; this.target = target; this.index = index; this.states = states; this.render = render; this.season = season; this.episodes = episodes; this.episode = episode; this.range = range; }
}

/*
 * Zero-argument action whose result depends on kind. Kind 0 returns a new SubtitleStyleDialog and
 * kind 1 finishes the activity. Kind 2 sets focusTarget to "privacy" and then calls d_2.l0 with
 * the activity. Any other kind returns a new UserSettings.
 */
package app.ui;

import com.bridador.mobile.SettingsActivity;

import kotlin.Unit;
import o4.Function0;
import p4.Lambda;

/** Settings screen actions, selected by kind. */
public final class SettingsActionFactory extends Lambda implements Function0 {
  public final int kind; public final SettingsActivity activity;

  public SettingsActionFactory(SettingsActivity activity, int kind) { super(0); this.kind = kind; this.activity = activity; }

  @Override public Object invoke() { 
    Unit unit = Unit.INSTANCE;
    switch (kind) {
    case 0:
    return new SubtitleStyleDialog(activity);
    case 1:
    // The inner switch tests kind again, so case 1 always takes the finish branch and case 2
    // always takes the default branch.
    switch (kind) {
    case 1:
    activity.finish();
    break;
    default:
    activity.focusTarget = "privacy";
    com.bumptech.glide.d_2.l0(activity);
    break;
    }
    return unit;
    case 2:
    switch (kind) {
    case 1:
    activity.finish();
    break;
    default:
    activity.focusTarget = "privacy";
    com.bumptech.glide.d_2.l0(activity);
    break;
    }
    return unit;
    default:
    return new UserSettings(activity);
    }
  }
}

/*
 * One-argument setter that writes an int into a SubtitleStyleDialog. Kind 0 sets fontSizeIndex,
 * kind 1 sets foregroundIndex, and any other kind sets backgroundIndex.
 */
package app.ui;

import kotlin.Unit;
import o4.Function1;
import p4.Lambda;

/** Sets one of the dialog's index values, selected by kind. */
public final class SettingsIntSetter extends Lambda implements Function1 {
  public final int kind; public final SubtitleStyleDialog target;

  public SettingsIntSetter(SubtitleStyleDialog target, int kind) { super(1); this.kind = kind; this.target = target; }

  public final void setValue(int value) {
    int kind = this.kind; SubtitleStyleDialog target = this.target;
    switch (kind) {
    case 0:
    target.fontSizeIndex = value;
    return;
    case 1:
    target.foregroundIndex = value;
    return;
    default:
    target.backgroundIndex = value;
    return;
    }
  }

  /**
   * Every branch does the same thing: it casts the argument to Number and unboxes it. A non-Number
   * argument throws ClassCastException, and null throws NullPointerException.
   */
  @Override public Object invoke(Object o) { 
    Unit unit = Unit.INSTANCE;
    switch (kind) {
    case 0:
    setValue(((Number) o).intValue());
    return unit;
    case 1:
    setValue(((Number) o).intValue());
    return unit;
    default:
    setValue(((Number) o).intValue());
    return unit;
    }
  }
}

/*
 * One-argument callback for a text input. It passes CatalogFragment.applyFilters a copy of the
 * captured filters with the text in one argument slot: the third slot when mode is 0, and the
 * fourth otherwise.
 */
package app.ui;

import kotlin.Unit;
import e4.Intrinsics;
import o4.Function1;
import p4.Lambda;

/** Applies a text input to a copy of the filters, in the field selected by mode. */
public final class SettingsTextSetter extends Lambda implements Function1 {
  public final int mode; public final CatalogFragment owner; public final CatalogFilters state;

  public SettingsTextSetter(CatalogFragment owner, CatalogFilters state, int mode) { super(1); this.mode = mode; this.owner = owner; this.state = state; }

  public final void applyInput(String it) {
    int mode = this.mode; CatalogFragment owner = this.owner;
    switch (mode) {
    case 0:
    Intrinsics.checkNotNullParameter(it, "it");
    // In its low ten bits, mask 1021 leaves only the 2 bit clear, and 1019 below leaves only the 4
    // bit clear. This matches which argument slot carries the text.
    owner.applyFilters(CatalogFilters.copy(state, null, it, null, null, false, false, null, null, 0.0d, 0.0d, 1021));
    return;
    default:
    Intrinsics.checkNotNullParameter(it, "it");
    owner.applyFilters(CatalogFilters.copy(state, null, null, it, null, false, false, null, null, 0.0d, 0.0d, 1019));
    return;
    }
  }

  @Override public Object invoke(Object it) { 
    Unit unit = Unit.INSTANCE;
    switch (mode) {
    case 0:
    applyInput((String) it);
    return unit;
    default:
    applyInput((String) it);
    return unit;
    }
  }
}

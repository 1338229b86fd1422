/*
 * Value holder for an artist page. equals, hashCode and toString all cover the same four fields:
 * profile, sort, scrollY and focusedWork. The fields are public and mutable, so an instance stored
 * as a hash key must not be changed while it is stored.
 */
package app.ui;

import util.StringUtils;
import e4.Intrinsics;

/** State of an artist page: profile, sort order, scroll position and focused work. */
public final class ArtistState {
  public int scrollY = 0;
  public ArtistProfile profile = null; public String focusedWork = null;
  public String sort = "latest";

  @Override public boolean equals(Object other) { 
    if (this == other) return true;
    if (!(other instanceof ArtistState)) return false;
    ArtistState state = (ArtistState) other;
    if (!Intrinsics.areEqual(profile, state.profile)) return false;
    if (!Intrinsics.areEqual(sort, state.sort)) return false;
    if (scrollY != state.scrollY) return false;
    if (!Intrinsics.areEqual(focusedWork, state.focusedWork)) return false;
    return true;
  }

  @Override public int hashCode() {
    // A null profile or a null focusedWork counts as 0. Each step multiplies the running value by
    // 31 before the next field is folded in.
    int result = ((profile == null) ? 0 : profile.hashCode()) * 31;
    int sum = (StringUtils.accumulateHash(sort, result, 31) + scrollY) * 31;
    return sum + ((focusedWork != null) ? focusedWork.hashCode() : 0);
  }

  @Override public String toString() { ArtistProfile profile = this.profile; String sort = this.sort; int scrollY = this.scrollY;
    String focusedWork = this.focusedWork; return "ArtistState(profile=" + profile + ", sort=" + sort + ", scrollY=" + scrollY + ", focusedWork=" + focusedWork + ")"; }
}

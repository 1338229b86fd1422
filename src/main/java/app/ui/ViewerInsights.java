/*
 * Value holder for one ViewerPersona that may be null, with equality and hash based solely on it.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

/** Holds the viewer's derived persona. */
public final class ViewerInsights {
    public final ViewerPersona persona;

    public ViewerInsights(ViewerPersona p) { persona = p; }

    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof ViewerInsights)) return false; ViewerInsights vs = (ViewerInsights) o; if (!Intrinsics.areEqual(persona, vs.persona)) return false; return true; }
    /**
     * A null persona hashes to 0, matching the null-safe comparison in equals.
     */
    @Override public int hashCode() { ViewerPersona vp = persona; return vp == null ? 0 : vp.hashCode(); }
    @Override public String toString() { return "ViewerInsights(persona=" + persona + ")"; }
}

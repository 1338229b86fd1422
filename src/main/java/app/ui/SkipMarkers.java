/*
 * Holds skip markers with optional intro and outro time ranges; EMPTY has an empty list and
 * neither range.
 */
package app.ui;

import java.util.List;

public final class SkipMarkers {
    public static final SkipMarkers EMPTY = new SkipMarkers(d4.o_2.q, null, null);
    public final List markers;
    public final TimeRange intro;
    public final TimeRange outro;

    public SkipMarkers(List list, TimeRange introtimeRange, TimeRange outrotimeRange) {
        this.markers = list;
        this.intro = introtimeRange;
        this.outro = outrotimeRange;
    }

    /**
     * Intro is checked first, so a position inside both ranges returns Intro. A seen flag or a
     * missing range skips that check, and null means neither applies. The markers list is not
     * consulted.
     */
    public final OnboardingStep findMarker(long positionMs, boolean introSeen, boolean outroSeen) {
        TimeRange introtimeRange = this.intro;
        if (introtimeRange != null && !introSeen && introtimeRange.contains(positionMs)) {
            return OnboardingStep.Intro;
        }
        TimeRange timeRange = this.outro;
        if (timeRange == null || outroSeen || !timeRange.contains(positionMs)) {
            return null;
        }
        return OnboardingStep.Outro;
    }
}

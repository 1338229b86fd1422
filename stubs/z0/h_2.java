package z0;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * Stand-in for Media3's DefaultTrackSelector.Parameters.Builder, with the short names the app
 * calls: made from the player's parameters, a() drops the overrides of a track type, f() turns a
 * type off or on, i() drops every override, k() sets the preferred text language, w says whether
 * a text track is picked without one, and h() builds.
 */
public final class h_2 extends DefaultTrackSelector.Parameters.Builder {
    public boolean w;

    public h_2(i_2 parameters) {
        super(parameters);
        this.w = parameters.selectUndeterminedTextLanguage;
    }

    public void a(int trackType) {
        clearOverridesOfType(trackType);
    }

    public void f(int trackType, boolean disabled) {
        setTrackTypeDisabled(trackType, disabled);
    }

    public void i() {
        overrides.clear();
    }

    public void k(String language) {
        preferredTextLanguage = language;
    }

    public i_2 h() {
        selectUndeterminedTextLanguage = w;
        return build();
    }
}

package t;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * One of ViewCompat's accessibility properties, kept under a view tag on old platforms: kind 0 is
 * screen-reader focusable, 1 the pane title, 2 the state description and 3 the heading flag.
 * c(view, value) sets it through ViewCompat's setter.
 */
public final class l_2 {
    public final int tagKey;
    public final int contentChangeType;
    public final int frameworkMinimumSdk;
    public final int kind;

    public l_2(int tagKey, int contentChangeType, int frameworkMinimumSdk, int kind) {
        this.tagKey = tagKey;
        this.contentChangeType = contentChangeType;
        this.frameworkMinimumSdk = frameworkMinimumSdk;
        this.kind = kind;
    }

    public final void c(View view, Object value) {
        switch (this.kind) {
            case 0:
                ViewCompat.setScreenReaderFocusable(view, (Boolean) value);
                return;
            case 1:
                ViewCompat.setAccessibilityPaneTitle(view, (CharSequence) value);
                return;
            case 2:
                ViewCompat.setStateDescription(view, (CharSequence) value);
                return;
            default:
                ViewCompat.setAccessibilityHeading(view, (Boolean) value);
                return;
        }
    }
}

/*
 * Forwards focus changes to a DetailScreen, choosing by kind: 0 refreshes the section buttons and
 * any other value refreshes the audience.
 */
package app.ui;

import android.view.View;

public final class FocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final int kind;
    public final DetailScreen host;

        public FocusChangeListener(DetailScreen detailScreen, int kind) {
            this.kind = kind;
            this.host = detailScreen;
        }
        
        @Override
        public final void onFocusChange(View view, boolean z) {
            // Gaining and losing focus trigger the same refresh, since neither the view nor z is
            // checked.
            switch (this.kind) {
                case 0:
                {
                    e4.c_2.i(this.host, "this$0");
                    this.host.updateSectionButtons();
                    return;
                }
                default:
                {
                    e4.c_2.i(this.host, "this$0");
                    this.host.refreshAudience();
                    return;
                }
            }
    }

}

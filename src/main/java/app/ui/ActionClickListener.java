/*
 * Click listener bound to one OfflineNoticeView that either expands or collapses it, chosen by the
 * action code fixed at construction.
 */
package app.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final OfflineNoticeView target;

    public ActionClickListener(OfflineNoticeView offlineNoticeView, int action) {
        this.action = action;
        this.target = offlineNoticeView;
    }

    public final void onClick(View view) {
        int action = this.action;
        OfflineNoticeView offlineNoticeView = this.target;
        // Only action 0 expands; every other value, such as 1, collapses.
        switch (action) {
            case 0:
                OfflineNoticeView.expand(offlineNoticeView);
                return;
            default:
                OfflineNoticeView.collapse(offlineNoticeView);
                return;
        }
    }
}

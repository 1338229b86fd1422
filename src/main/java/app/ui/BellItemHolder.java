/*
 * Builds one notification row for a recycler list: a top row with a fixed-size icon beside a title
 * and time column, then a detail label below it, all added into the passed LinearLayout. Labels
 * and colours come from the owning NotificationsScreen, reached through the adapter. The same
 * screen is handed to the row's focus, click and key listeners, which also receive this holder.
 */
package app.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.Theme;

/** Reusable view holder for one bell list row. */
public final class BellItemHolder extends m2.q1_2 {
    /** Read by the row's listeners (FocusStyleListener, KeyNavListener) so this class is initialised first. */
    public static final int FLAGS = 0;
    public static final int $stable = 0;

    /**
     * Not assigned anywhere in this class; it keeps whatever value is set on it after
     * construction.
     */
    public AccountNotification callback;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView detailView;

    public BellItemHolder(ItemAdapter adapter, LinearLayout parent) { super(parent); container = parent;
        // The adapter's owner is cast here to NotificationsScreen and later to InboxScreen, so it
        // must be both types or construction throws ClassCastException.
        NotificationsScreen screen = (NotificationsScreen) adapter.owner;
        TextView title = screen.viewFactory.createLabel("", 14f, screen.colors.primaryColor, true);
        // The title is kept to one line and the detail to two, and each ends in an ellipsis when
        // cut.
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        titleView = title;
        timeView = UiFactory.createLabelDefault(screen.viewFactory, "", 10f, screen.colors.tertiaryColor, false, 8);
        TextView detail = UiFactory.createLabelDefault(screen.viewFactory, "", 11f, screen.colors.secondaryColor, false, 8);
        detail.setMaxLines(2);
        detail.setEllipsize(TextUtils.TruncateAt.END);
        detail.setLineSpacing(screen.viewFactory.dpToPx(3), 1f);
        detailView = detail;
        ImageView icon = Theme.createIcon(screen.colors, "bell", 34, 2);
        ViewGroup row = screen.viewFactory.createRowLayout();
        ViewGroup.MarginLayoutParams iconLp = screen.viewFactory.createLayoutParams(34, 34, 0);
        iconLp.setMarginEnd(screen.viewFactory.dpToPx(12));
        row.addView(icon, iconLp);
        ViewGroup body = screen.viewFactory.createColumnLayout();
        body.addView(titleView, screen.viewFactory.createLayoutParams(-1, -2, 0));
        LinearLayout.LayoutParams timeLp = screen.viewFactory.createLayoutParams(-1, -2, 0);
        timeLp.topMargin = screen.viewFactory.dpToPx(6);
        body.addView(timeView, timeLp);
        // Zero width with weight 1 makes the text column take whatever row width the icon and its
        // end margin leave.
        LinearLayout.LayoutParams bodyLp = screen.viewFactory.createLayoutParams(0, -2, 0);
        bodyLp.weight = 1.0f;
        row.addView(body, bodyLp);
        parent.addView(row);
        LinearLayout.LayoutParams detailLp = screen.viewFactory.createLayoutParams(-1, -2, 0);
        detailLp.topMargin = screen.viewFactory.dpToPx(10);
        parent.addView(detailView, detailLp);
        parent.setOnFocusChangeListener(new FocusStyleListener(this, 15, screen));
        parent.setOnClickListener(new ClickHandler4(this, 7, screen));
        parent.setOnKeyListener(new KeyNavListener((InboxScreen) screen, this));
    }
}

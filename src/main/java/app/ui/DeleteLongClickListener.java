/*
 * On long press of a list card, builds and shows a delete-confirmation dialog, with two variants
 * chosen by kind. Kind 0 works with a DateListController and a MediaCardView2 card. Any other kind
 * works with a SelectionListPage and a LinearLayout card, and goes on only when the item has a
 * usable bookmark_id. Both variants skip the dialog while the owner's pendingJob reports a() as
 * true. When they go on, they store the new dialog on the owner, lay out an icon, title, message
 * and a row of two equal-width buttons, and give the card to a DismissListener2 for when the
 * dialog closes.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.Theme;
import util.StringUtils;

/**
 * The fields are fixed at construction; owner and view take their concrete types only at the cast
 * in onLongClick.
 */
public final class DeleteLongClickListener implements View.OnLongClickListener {

    /**
     * Selects which owner and card types onLongClick casts to; a mismatch fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;
    /**
     * Item JSON whose title goes into the message and which is passed on to the delete action.
     */
    public final JSONObject item;
    public final View view;

    public DeleteLongClickListener(Object owner, JSONObject item, View view, int i) {
        this.kind = i;
        this.owner = owner;
        this.item = item;
        this.view = view;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        switch (this.kind) {
            case 0: {
                // asks before removing an entry from the watch history
                DateListController controller = (DateListController) this.owner;
                JSONObject item = this.item;
                MediaCardView2 card = (MediaCardView2) this.view;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(card, "$card");
                w4.y0_2 jobHandle = controller.pendingJob;
                // The dialog is built only when there is no pending job or its a() is false;
                // otherwise the long press is still consumed and no UI appears.
                if (!(jobHandle != null && jobHandle.a())) {
                    Context activity = controller.activity;
                    Dialog dialog = new Dialog(activity);
                    // Stored on the controller before its content is built, replacing any earlier
                    // reference there.
                    controller.dialog = dialog;
                    ViewFactory viewFactory = controller.numberFormatter;
                    LinearLayout content = viewFactory.createColumnLayout();
                    // 1 is View.LAYOUT_DIRECTION_RTL, so children and margins are laid out right
                    // to left.
                    content.setLayoutDirection(1);
                    Theme theme = controller.viewHelper;
                    content.setBackground(Theme.createPanelBackground(theme, true, false, 2));
                    // Horizontal padding is the factory's getHorizontalPadding in dp; top and
                    // bottom padding are 24 dp.
                    content.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(24), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(24));
                    View icon = Theme.createIcon(theme, "clock", 0, 6);
                    LinearLayout.LayoutParams iconParams = viewFactory.createLayoutParams(44, 44, 0);
                    content.addView(icon, iconParams);
                    // The title is drawn at size 21 in the theme's title color with the bold flag
                    // set; the message below is drawn at size 13 in the body color.
                    TextView titleView = viewFactory.createTextView("\u062d\u0630\u0641 \u0627\u0632 \u062a\u0627\u0631\u06cc\u062e\u0686\u0647 \u062a\u0645\u0627\u0634\u0627\u061f", 21.0f, theme.titleColor, true);
                    LinearLayout.LayoutParams titleParams = viewFactory.createLayoutParams(-1, -2, 0);
                    titleParams.topMargin = viewFactory.dpToPx(16);
                    content.addView(titleView, titleParams);
                    // The message places the item's title between two fixed text pieces joined by
                    // joinParts.
                    TextView messageView = ViewFactory.createTextViewWithDefaults(viewFactory, StringUtils.joinParts("\u00ab", ViewFactory.getItemTitle(item), "\u00bb \u0627\u0632 \u062a\u0627\u0631\u06cc\u062e\u0686\u0647 \u06f3\u06f0 \u0631\u0648\u0632 \u06af\u0630\u0634\u062a\u0647 \u062d\u0630\u0641 \u0645\u06cc\u200c\u0634\u0648\u062f."), 13.0f, theme.bodyColor, false, 8);
                    LinearLayout.LayoutParams messageParams = viewFactory.createLayoutParams(-1, -2, 0);
                    messageParams.topMargin = viewFactory.dpToPx(10);
                    content.addView(messageView, messageParams);
                    ViewGroup actionsLayout = viewFactory.createRowLayout();
                    // The negative button dismisses the dialog through DialogDismissAction kind 5.
                    // The delete button receives the dialog, controller and item through
                    // ActionHandler3 kind 19.
                    Button negativeButton = theme.createButton("\u0646\u06af\u0647\u200c\u062f\u0627\u0634\u062a\u0646 \u0639\u0646\u0648\u0627\u0646", null, new DialogDismissAction(dialog, 5));
                    Button deleteButton = theme.createButton("\u062d\u0630\u0641 \u0627\u0632 \u062a\u0627\u0631\u06cc\u062e\u0686\u0647", null, new ActionHandler3(dialog, controller, item, 19));
                    // Both buttons are 0 dp wide with weight 1, so they split the row evenly; only
                    // the first gets a 12 dp end margin as the gap between them.
                    LinearLayout.LayoutParams lpWeight = viewFactory.createLayoutParams(0, 40, 0);
                    lpWeight.weight = 1.0f;
                    lpWeight.setMarginEnd(viewFactory.dpToPx(12));
                    actionsLayout.addView(negativeButton, lpWeight);
                    LinearLayout.LayoutParams lpDelete = viewFactory.createLayoutParams(0, 40, 0);
                    lpDelete.weight = 1.0f;
                    actionsLayout.addView(deleteButton, lpDelete);
                    LinearLayout.LayoutParams actionsParams = viewFactory.createLayoutParams(-1, -2, 0);
                    actionsParams.topMargin = viewFactory.dpToPx(24);
                    content.addView(actionsLayout, actionsParams);
                    // The content is attached before any window call; getWindow may return null,
                    // so each window use is checked.
                    dialog.setContentView(content);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window background (color 0) lets the panel's own
                        // background show instead of the default dialog frame.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // Registered before show, so the listener runs however the dialog is
                    // dismissed; it receives the controller and the card with kind 3.
                    dialog.setOnDismissListener(new DismissListener2(controller, 3, card));
                    dialog.show();
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // Set after show: the width is the smaller of 460 dp and the screen width
                        // less 32 dp, and the height wraps its content. For example, 1080 px at
                        // density 2 gives min(920, 1016) = 920 px.
                        window2.setLayout(Math.min(viewFactory.dpToPx(460), activity.getResources().getDisplayMetrics().widthPixels - viewFactory.dpToPx(32)), -2);
                    }
                    // Initial focus goes to the negative button, not the delete button.
                    negativeButton.requestFocus();
                }
                return true;
            }
            default: {
                // asks before removing a bookmarked title from the watch list
                SelectionListPage controller = (SelectionListPage) this.owner;
                JSONObject item = this.item;
                LinearLayout card = (LinearLayout) this.view;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(card, "$card");
                w4.y0_2 jobHandle = controller.pendingJob;
                if (!(jobHandle != null && jobHandle.a())) {
                    // optString gives an empty string for a missing key and the text "null" for a
                    // JSON null. Those values and any blank id leave str null, so no dialog is
                    // built.
                    String bookmarkId = item.optString("bookmark_id");
                    Intrinsics.checkNotNull(bookmarkId);
                    String str = (StringsKt.isBlank(bookmarkId) || Intrinsics.areEqual(bookmarkId, "null")) ? null : bookmarkId;
                    if (str != null) {
                        Context activity = controller.activity;
                        Dialog dialog = new Dialog(activity);
                        controller.dialog = dialog;
                        ViewFactory viewFactory = controller.layoutFactory;
                        LinearLayout content = viewFactory.createColumnLayout();
                        content.setLayoutDirection(1);
                        Theme theme = controller.uiFactory;
                        content.setBackground(Theme.createPanelBackground(theme, true, false, 2));
                        content.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(24), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(24));
                        View icon = Theme.createIcon(theme, "bookmark", 0, 6);
                        LinearLayout.LayoutParams iconParams = viewFactory.createLayoutParams(44, 44, 0);
                        content.addView(icon, iconParams);
                        TextView titleView = viewFactory.createTextView("\u062d\u0630\u0641 \u0627\u0632 \u0644\u06cc\u0633\u062a \u062a\u0645\u0627\u0634\u0627\u061f", 21.0f, theme.titleColor, true);
                        LinearLayout.LayoutParams titleParams = viewFactory.createLayoutParams(-1, -2, 0);
                        titleParams.topMargin = viewFactory.dpToPx(16);
                        content.addView(titleView, titleParams);
                        TextView messageView = ViewFactory.createTextViewWithDefaults(viewFactory, StringUtils.joinParts("\u00ab", ViewFactory.getItemTitle(item), "\u00bb \u0627\u0632 \u0645\u062c\u0645\u0648\u0639\u0647 \u0634\u0645\u0627 \u062d\u0630\u0641 \u0645\u06cc\u200c\u0634\u0648\u062f."), 13.0f, theme.bodyColor, false, 8);
                        LinearLayout.LayoutParams messageParams = viewFactory.createLayoutParams(-1, -2, 0);
                        messageParams.topMargin = viewFactory.dpToPx(10);
                        content.addView(messageView, messageParams);
                        ViewGroup actionsLayout = viewFactory.createRowLayout();
                        Button negativeButton = theme.createButton("\u0646\u06af\u0647\u200c\u062f\u0627\u0634\u062a\u0646 \u0639\u0646\u0648\u0627\u0646", null, new DialogDismissAction(dialog, 6));
                        // The delete action also receives the checked bookmark id str, which is
                        // non-null on this path.
                        Button deleteButton = theme.createButton("\u062d\u0630\u0641 \u0627\u0632 \u0644\u06cc\u0633\u062a", null, new ActionContinuation(dialog, controller, item, str, 6));
                        LinearLayout.LayoutParams lpWeight = viewFactory.createLayoutParams(0, 40, 0);
                        lpWeight.weight = 1.0f;
                        lpWeight.setMarginEnd(viewFactory.dpToPx(12));
                        actionsLayout.addView(negativeButton, lpWeight);
                        LinearLayout.LayoutParams lpDelete = viewFactory.createLayoutParams(0, 40, 0);
                        lpDelete.weight = 1.0f;
                        actionsLayout.addView(deleteButton, lpDelete);
                        LinearLayout.LayoutParams actionsParams = viewFactory.createLayoutParams(-1, -2, 0);
                        actionsParams.topMargin = viewFactory.dpToPx(24);
                        content.addView(actionsLayout, actionsParams);
                        dialog.setContentView(content);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        Window window1 = dialog.getWindow();
                        if (window1 != null) {
                            window1.setLayout(Math.min(viewFactory.dpToPx(460), activity.getResources().getDisplayMetrics().widthPixels - viewFactory.dpToPx(32)), -2);
                        }
                        // Kind 4 of DismissListener2 goes with this variant's page and card.
                        dialog.setOnDismissListener(new DismissListener2(controller, 4, card));
                        dialog.show();
                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            window2.setLayout(Math.min(viewFactory.dpToPx(460), activity.getResources().getDisplayMetrics().widthPixels - viewFactory.dpToPx(32)), -2);
                        }
                        negativeButton.requestFocus();
                    }
                }
                return true;
            }
        }
    }
}

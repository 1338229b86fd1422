/*
 * Shared dismiss handler whose kind decides how owner and target are cast and which cleanup runs
 * when a dialog closes. The cleanup is one of: forgetting a stored dialog, dismissing a nested
 * dialog and passing a scope to g4.f_2.f, or moving focus back to a view. The objects passed in
 * must match the kind, or the casts throw ClassCastException.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.bridador.mobile.SettingsActivity;

import java.util.Map;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DismissListener2(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                SettingsActivity activity = (SettingsActivity) owner;
                Map targets = (Map) target;
                e4.c_2.i(activity, "this$0");
                e4.c_2.i(targets, "$targets");
                // The activity's dialog reference is cleared first. Focus then returns to the
                // "subtitle" entry of the map, but only if that key is present.
                activity.dialog = null;
                Button button = (Button) targets.get("subtitle");
                if (button != null) {
                    button.requestFocus();
                    return;
                }
                return;
            }
            case 1: {
                p4.m_2 child = (p4.m_2) owner;
                kotlinx.coroutines.CoroutineScope work = (kotlinx.coroutines.CoroutineScope) target;
                e4.c_2.i(child, "$child");
                e4.c_2.i(work, "$work");
                Dialog dialog = (AlertDialog) child.q;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // This runs after the nested dialog held in child.q, if there is one, has been
                // dismissed.
                g4.f_2.f(work);
                return;
            }
            case 2: {
                InsightsCard insights = (InsightsCard) owner;
                Dialog dialog = (Dialog) target;
                int stateNone = InsightsCard.$stable;
                e4.c_2.i(insights, "this$0");
                e4.c_2.i(dialog, "$dialog");
                // The field is cleared only while it still points at this dialog, so a newer
                // dialog stored there in the meantime is kept.
                if (insights.dialog == dialog) {
                    insights.dialog = null;
                }
                return;
            }
            case 3: {
                DateListController controller = (DateListController) owner;
                View view = (View) target;
                e4.c_2.i(controller, "this$0");
                e4.c_2.i(view, "$card");
                // Focus is restored only while the controller is not closed and the card is still
                // attached to a window.
                if (!controller.closed && view.isAttachedToWindow()) {
                    view.requestFocus();
                    return;
                }
                return;
            }
            default: {
                SelectionListPage page = (SelectionListPage) owner;
                View view = (View) target;
                e4.c_2.i(page, "this$0");
                e4.c_2.i(view, "$card");
                // Same rule for the list page: focus is skipped while the page is paused or once
                // the card has left the window.
                if (!page.paused && view.isAttachedToWindow()) {
                    view.requestFocus();
                    return;
                }
                return;
            }
        }
    }
}

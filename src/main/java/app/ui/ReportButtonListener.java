/*
 * Dialog button handler that sends a report for one item and disables the flag button when it does
 * so.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import org.json.JSONObject;

public final class ReportButtonListener implements DialogInterface.OnClickListener {

    public final Button button;
    public final o4.p_2 report;
    public final JSONObject item;
    public final CommentsView owner;

    public ReportButtonListener(Button button, o4.p_2 report, JSONObject item, CommentsView owner) {
        this.button = button;
        this.report = report;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        View view = this.button;
        e4.c_2.i(view, "$flag");
        o4.p_2 report = this.report;
        e4.c_2.i(report, "$report");
        JSONObject item = this.item;
        e4.c_2.i(item, "$item");
        CommentsView commentSection = this.owner;
        e4.c_2.i(commentSection, "this$0");
        // The button is disabled before the report call, so it is already inactive when the report
        // starts; the item's id is passed as optInt returns it, which is 0 when the key is
        // missing.
        view.setEnabled(false);
        report.n(item.optInt("id"), new TrackingLambda(view, 2, commentSection));
    }
}

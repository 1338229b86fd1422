/*
 * Binds the actions of a CommentsView to no-argument functions, one per kind. Kind 0 clears the
 * reply target and rebuilds the composer, 1 checks and submits the typed text, 2 and 3 both open
 * the composer, and 4 disables the first load-more child and calls the load-more callback. Any
 * other kind calls the login listener. A submit sets busy, locks the send, cancel-reply and input
 * views, and passes the text, reply id and a MultiStepLambda to the reaction listener.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import p4.Lambda;
import kotlin.text.StringsKt;

public final class FormAction extends Lambda implements functions.Action {
    public final int kind;
    public final CommentsView form;

    public FormAction(CommentsView commentSection, int i) {
        super(0);
        this.kind = i;
        this.form = commentSection;
    }

    public final void perform() {
        Button button;
        switch (this.kind) {
            case 0:
                this.form.replyTo = null;
                this.form.rebuildComposer();
                return;
            case 1:
                CommentsView commentSection = this.form;
                // busy blocks a second submit while one is running; it is set true below and
                // nothing in this class clears it.
                if (commentSection.busy) {
                    return;
                }
                String text = StringsKt.trim(commentSection.inputField.getText().toString()).toString();
                // replies need fewer characters than new comments
                int length = commentSection.replyTo == null ? 10 : 5;
                int length2 = text.length();
                TextView textView = commentSection.statusView;
                if (length2 < length) {
                    textView.setVisibility(0);
                    textView.setText("\u0644\u0637\u0641\u0627\u064b \u062d\u062f\u0627\u0642\u0644 " + CommentsView.toPersianDigits(length) + " \u0646\u0648\u06cc\u0633\u0647 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f.");
                    EditText editText = commentSection.inputField;
                    editText.requestFocus();
                    return;
                }
                Function3 commentReactionListener = commentSection.reactionListener;
                // With no reaction listener, text that passes the length check is neither sent nor
                // locked.
                if (commentReactionListener == null) {
                    return;
                }
                commentSection.busy = true;
                Button button2 = commentSection.sendButton;
                button2.setEnabled(false);
                commentSection.cancelReplyButton.setEnabled(false);
                commentSection.inputField.setEnabled(false);
                button2.setText("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644\u2026");
                textView.setText("");
                textView.setVisibility(8);
                JSONObject replyTo = commentSection.replyTo;
                // The reply id is the replyTo object's id read through optInt, or null when there
                // is no reply target. The third argument is a MultiStepLambda of kind 2 that holds
                // the section.
                commentReactionListener.invoke(text, replyTo != null ? Integer.valueOf(replyTo.optInt("id")) : null, new MultiStepLambda(2, commentSection));
                return;
            case 2:
                CommentsView.openComposer(this.form);
                return;
            case 3:
                CommentsView.openComposer(this.form);
                return;
            case 4:
                CommentsView commentSection2 = this.form;
                // Only the first child of moreLayout is disabled, and its text changes only when
                // it is a Button; the callback still runs when there is no child.
                View childAt = commentSection2.moreLayout.getChildAt(0);
                if (childAt != null) {
                    childAt.setEnabled(false);
                    if (childAt instanceof Button) {
                        button = (Button) childAt;
                    } else {
                        button = null;
                    }
                    if (button != null) {
                        button.setText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a\u2026");
                    }
                }
                Function0 commentMoreListener = commentSection2.loadMoreCallback;
                if (commentMoreListener != null) {
                    commentMoreListener.invoke();
                    return;
                }
                return;
            default:
                Function0 commentLoginListener = this.form.loginListener;
                if (commentLoginListener != null) {
                    commentLoginListener.invoke();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}

/*
 * Runs a title search when invoked. Input shorter than two characters after trimming only sets an
 * error on the field. Otherwise it cancels the Job kept in the shared holder, clears the results,
 * shows a status line, launches a TitleSearchLoader in the given scope and stores the new Job back
 * in the holder.
 */
package app.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.util.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import p4.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/** Validates the query, cancels the running search and starts a new one. */
public final class SearchSubmitAction extends Lambda implements Function0 {
    public final EditText queryInput; public final Ref.ObjectRef jobHolder; public final LinearLayout resultsLayout; public final TextView statusView;
    public final CoroutineScope scope; public final ApiClient repository; public final String query; public final UiFactory uiStyles;
    public final String hint; public final Function0 onDone;

    public SearchSubmitAction(EditText e, Ref.ObjectRef r, LinearLayout l, TextView s, CoroutineScope u, ApiClient g,
                       String query, UiFactory d, String h, Function0 f) { super(0); queryInput = e; jobHolder = r; resultsLayout = l; statusView = s; scope = u; repository = g; this.query = query; uiStyles = d; hint = h; onDone = f; }
    /**
     * For example, " a " trims to one character and only sets the error. Storing the new Job in
     * the shared ObjectRef is what lets a later submit cancel this search before starting its own.
     */
    @Override public Object invoke() { if (StringsKt.trim((CharSequence) queryInput.getText().toString()).toString().length() < 2) queryInput.setError("\u062d\u062f\u0627\u0642\u0644 \u06f2 \u0646\u0648\u06cc\u0633\u0647"); else { Ref.ObjectRef holder = jobHolder; Job d = (Job) holder.element; if (d != null) d.cancel(null); resultsLayout.removeAllViews(); statusView.setText("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u2026"); CoroutineScope s = scope; holder.element = CoroutineLauncher.launch(s, null, new TitleSearchLoader(repository, queryInput, query, statusView, uiStyles, resultsLayout, s, hint, onDone, null), 3); } return Unit.INSTANCE; }
}

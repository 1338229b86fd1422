/*
 * Runs a callback when a text field reports the configured editor action, or when Enter (key code
 * 66) arrives as a key-down event (action 0).
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** Submits search on the configured IME action or Enter key down. */
public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final int imeActionId;
    public final Function0 onDone;

    public DoneActionListener(int a, DoneCallback c) {
        imeActionId = a;
        onDone = c;
    }

    /**
     * Returns true only when the callback ran, so other actions and key-up events fall through.
     */
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) { Function0 function0 = onDone; boolean enterDown = event != null && event.getKeyCode() == 66 && event.getAction() == 0; boolean b = actionId == imeActionId || enterDown; if (b) function0.invoke(); return b; }
}

/*
 * Turns hardware digit and delete keys into edits of the auth screen's phone field while the
 * screen is in Phone or Code mode; other keys, and any key in another mode, take the normal
 * FrameLayout path. Edits go straight to the field's Editable rather than through the field's own
 * key handling, then AuthScreen.saveInput stores the new text.
 */
package app.ui;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class DigitKeyView extends FrameLayout {
    public final AuthScreen owner;

    public DigitKeyView(AuthScreen authScreen, androidx.activity.m_2 activity) {
        super(activity);
        this.owner = authScreen;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        EditText editText;
        Integer digit;
        int maxLength;
        e4.c_2.i(keyEvent, "event");
        InputMode inputMode = this.owner.state;
        if (inputMode != InputMode.Phone && inputMode != InputMode.Code) {
            return super.dispatchKeyEvent(keyEvent);
        }
        // Digit keys of the main row (codes 7..16) or of the numeric keypad (codes 144..153).
        int keyCode = keyEvent.getKeyCode();
        // Main-row codes map by subtracting 7 and keypad codes by subtracting 144, so KEYCODE_5
        // (12) and the keypad's 5 (149) both yield 5.
        if (7 <= keyCode && keyCode < 17) {
            digit = Integer.valueOf(keyEvent.getKeyCode() - 7);
        } else {
            int keyCode2 = keyEvent.getKeyCode();
            digit = (144 <= keyCode2 && keyCode2 < 154) ? Integer.valueOf(keyEvent.getKeyCode() - 144) : null;
        }
        // 67 is the delete key.
        if (digit != null || keyEvent.getKeyCode() == 67) {
            AuthScreen authScreen = this.owner;
            // Only key-down (action 0) edits the text; key-up events fall through to return true,
            // so these keys never reach the field on either edge.
            if (keyEvent.getAction() == 0) {
                // While the screen is busy the key is swallowed without changing the text.
                if (authScreen.busy) {
                    return true;
                }
                if (digit == null) {
                    if (authScreen.busy || (editText = authScreen.phoneField) == null) {
                        return true;
                    }
                    Editable text = editText.getText();
                    TextView textView = authScreen.phoneField;
                    if (textView == null) {
                        e4.c_2.W("field");
                        throw null;
                    }
                    int start = e4.c_2.m(textView.getSelectionStart(), 0, text.length());
                    TextView textView2 = authScreen.phoneField;
                    if (textView2 == null) {
                        e4.c_2.W("field");
                        throw null;
                    }
                    int end = e4.c_2.m(textView2.getSelectionEnd(), start, text.length());
                    // A selected range is removed whole; with only a cursor, the one character
                    // before it goes, and a cursor at 0 deletes nothing.
                    if (end > start) {
                        text.delete(start, end);
                    } else if (start > 0) {
                        text.delete(start - 1, start);
                    }
                    authScreen.saveInput();
                } else {
                    String num = digit.toString();
                    if (authScreen.busy) {
                        return true;
                    }
                    EditText editText2 = authScreen.phoneField;
                    if (editText2 == null) {
                        return true;
                    }
                    Editable text2 = editText2.getText();
                    InputMode inputMode2 = authScreen.state;
                    InputMode inputMode3 = InputMode.Code;
                    // Code mode allows 4 digits and Phone mode 11.
                    if (inputMode2 == inputMode3) {
                        maxLength = 4;
                    } else {
                        maxLength = 11;
                    }
                    TextView textView3 = authScreen.phoneField;
                    if (textView3 == null) {
                        e4.c_2.W("field");
                        throw null;
                    }
                    int start2 = e4.c_2.m(textView3.getSelectionStart(), 0, text2.length());
                    TextView textView4 = authScreen.phoneField;
                    if (textView4 == null) {
                        e4.c_2.W("field");
                        throw null;
                    }
                    int end2 = e4.c_2.m(textView4.getSelectionEnd(), start2, text2.length());
                    // The length after the edit is the current length minus the selection plus
                    // one, so a digit is taken only if that stays within maxLength; e.g. with 11
                    // digits and none selected, 11 - 0 < 11 fails and the key is ignored, but with
                    // 2 selected, 9 < 11 lets the digit replace them.
                    if (text2.length() - (end2 - start2) < maxLength) {
                        text2.replace(start2, end2, num);
                        EditText editText3 = authScreen.phoneField;
                        if (editText3 == null) {
                            e4.c_2.W("field");
                            throw null;
                        }
                        // The cursor moves to just after the inserted digit, capped at the text's
                        // end.
                        int length = start2 + num.length();
                        int length2 = text2.length();
                        if (length > length2) {
                            length = length2;
                        }
                        editText3.setSelection(length);
                        authScreen.saveInput();
                    }
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}

/*
 * Carries out one AuthScreen user action per action code when c() runs. The codes cover back,
 * submit, resending a code, switching between phone and password input, entering and leaving link
 * mode, and starting LogoutCoroutine3; any other code runs the screen's onDone. Actions 3, 4, 5
 * and 7 do nothing while screen.busy is set. The mode switches update the screen's state fields
 * and then call render().
 */
package app.ui;

import android.os.SystemClock;
import android.widget.EditText;

public final class LoginStep extends p4.g_2 implements o4.a_2 {
    public final AuthScreen screen;
    public final int action;

    public LoginStep(AuthScreen screen, int action) {
        super(0);
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final Object c() {
        switch (this.action) {
            case 0:
                AuthScreen.handleBack(this.screen);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.screen.submit();
                return kotlin.Unit.INSTANCE;
            case 2:
                com.bumptech.glide.d_2.l0(this.screen.activity);
                return kotlin.Unit.INSTANCE;
            case 3:
                if (this.screen.busy) {
                    return kotlin.Unit.INSTANCE;
                }
                // elapsedRealtime counts from boot and does not follow wall-clock changes, so a
                // resend is ignored until resendDeadline passes.
                if (SystemClock.elapsedRealtime() < this.screen.resendDeadline) {
                    return kotlin.Unit.INSTANCE;
                }
                this.screen.runRequest("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647 \u06a9\u062f\u2026",
                        new ResendCodeCoroutine(this.screen, null));
                return kotlin.Unit.INSTANCE;
            case 4:
                if (!this.screen.busy) {
                    // The typed input is saved before the mode changes.
                    this.screen.saveInput();
                    AuthScreen authScreen = this.screen;
                    // Phone becomes Password, and any other state, including Link, becomes Phone.
                    authScreen.state = this.screen.state == InputMode.Phone ? InputMode.Password : InputMode.Phone;
                    this.screen.codeInput = "";
                    this.screen.statusMessage = "";
                    this.screen.invalid = false;
                    this.screen.render();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                if (!this.screen.busy) {
                    this.screen.saveInput();
                    EditText editText = this.screen.phoneField;
                    // A null phoneField ends this branch in a throw before the state changes.
                    if (editText == null) {
                        e4.c_2.W("field");
                        throw null;
                    }
                    this.screen.hideKeyboard(editText);
                    this.screen.state = InputMode.Link;
                    this.screen.render();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                // Unlike the other switches, this one does not check busy.
                this.screen.state = InputMode.Phone;
                this.screen.statusMessage = "";
                this.screen.invalid = false;
                this.screen.render();
                return kotlin.Unit.INSTANCE;
            case 7:
                if (!this.screen.busy) {
                    AuthScreen authScreen = this.screen;
                    // busy is set before the launch, so a second tap is ignored while the
                    // coroutine runs; its job is kept in submitJob.
                    authScreen.busy = true;
                    LogoutCoroutine3 coroutine = new LogoutCoroutine3(authScreen, null);
                    authScreen.submitJob = g4.g_2.s(authScreen.scope, null, coroutine, 3);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Codes 8 and above, and negative codes, end here.
                this.screen.onDone.c();
                return kotlin.Unit.INSTANCE;
        }
    }
}

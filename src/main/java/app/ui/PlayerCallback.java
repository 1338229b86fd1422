/*
 * Handles a response for a ProfileAuthScreen, with the kind fixed at construction choosing the
 * action. For kinds 0 to 3, b casts its argument to JSONObject and passes it to handleResponse.
 * Kind 0 parses the profiles and calls onDone, kind 1 clears the session and calls onDone, and the
 * other kinds parse and open the profile picker. Any other kind ignores the argument and only
 * writes a fixed notice to the owner's statusText.
 */
package app.ui;

import android.widget.TextView;

import org.json.JSONObject;

public final class PlayerCallback extends p4.g_2 implements o4.l_2 {
    public final int kind;
    public final ProfileAuthScreen owner;

    public PlayerCallback(ProfileAuthScreen owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    public final void handleResponse(JSONObject json) {
        int kind = this.kind;
        ProfileAuthScreen owner = this.owner;
        // Kind 0 parses the profiles and then calls onDone. Kind 1 skips parsing, clears the
        // session and then calls onDone. All other kinds parse and then open the profile picker.
        switch (kind) {
            case 0:
                ProfileAuthScreen.parseProfiles(owner, json);
                owner.onDone.c();
                return;
            case 1:
                // The response is not read on this path; only the session is cleared.
                owner.session.clearSession(null);
                owner.onDone.c();
                return;
            case 2:
                ProfileAuthScreen.parseProfiles(owner, json);
                owner.showProfilePicker();
                return;
            default:
                ProfileAuthScreen.parseProfiles(owner, json);
                owner.showProfilePicker();
                return;
        }
    }

    @Override
    public final Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleResponse((JSONObject) obj);
                return unit;
            case 1:
                handleResponse((JSONObject) obj);
                return unit;
            case 2:
                handleResponse((JSONObject) obj);
                return unit;
            case 3:
                handleResponse((JSONObject) obj);
                return unit;
            default:
                // statusText may be null, so the notice is written only when that view exists;
                // every branch returns Unit.
                TextView textView = this.owner.statusText;
                if (textView != null) {
                    textView.setText("این پیش\u200cنمایش هیچ درخواست تأییدی ارسال نمی\u200cکند.");
                }
                return unit;
        }
    }
}

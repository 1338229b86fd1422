/*
 * Defers a navigation for a poster. invoke calls navigateHome$default on the activity with the
 * item's "id" placed in one of two argument slots chosen by kind, then returns Unit.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

public final class OpenPosterAction extends p4.Lambda implements o4.Function0 {
    public final MainActivity activity;
    public final JSONObject data;
    public final int kind;

    public OpenPosterAction(MainActivity mainActivity, JSONObject jSONObject, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
        this.data = jSONObject;
    }

    public final void runAction() {
        int kind = this.kind;
        JSONObject data = this.data;
        switch (kind) {
            case 0:
                // Kind 0 passes the id as the first argument with mask 62. Any other kind passes
                // it as the third argument with mask 59. The remaining arguments are null or
                // false.
                MainActivity.navigateHome$default(this.activity, data.optString("id"), false, null, null, false, false, 62);
                return;
            default:
                MainActivity.navigateHome$default(this.activity, null, false, data.optString("id"), null, false, false, 59);
                return;
        }
    }

    @Override // o4.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}

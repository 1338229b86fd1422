/*
 * Each click hands the stored JSONObject to the screen's dataSource3.b, whatever the kind.
 */
package app.ui;

import android.view.View;

import org.json.JSONObject;

public final class PersonClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailScreen screen;
    /**
     * The person or director JSONObject passed on each click.
     */
    public final JSONObject person;

    public PersonClickListener(DetailScreen detailScreen, JSONObject jSONObject, int kind) {
        this.kind = kind;
        this.screen = detailScreen;
        this.person = jSONObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int kind = this.kind;
        JSONObject jSONObject = this.person;
        DetailScreen detailScreen = this.screen;
        // The kinds differ only in the label given with the object to e4.c_2.i. Every branch makes
        // the same dataSource3.b call, so kind 1, for a director, acts like the others.
        switch (kind) {
            case 0:
                e4.c_2.i(detailScreen, "this$0");
                e4.c_2.i(jSONObject, "$person");
                detailScreen.dataSource3.b(jSONObject);
                return;
            case 1:
                e4.c_2.i(detailScreen, "this$0");
                e4.c_2.i(jSONObject, "$director");
                detailScreen.dataSource3.b(jSONObject);
                return;
            default:
                e4.c_2.i(detailScreen, "this$0");
                e4.c_2.i(jSONObject, "$person");
                detailScreen.dataSource3.b(jSONObject);
                return;
        }
    }
}

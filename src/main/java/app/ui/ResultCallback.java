/*
 * A one-argument callback serving three cases chosen by constructor. Kind 0 applies a
 * comment-reaction reply to two buttons, kind 1 passes a chosen JSONObject to
 * MainActivity.applyChoice, and kind 2 opens a magazine picker for a b5.r_2 value. Calls enter
 * through b: kinds 0 and 1 go through onResult, which switches on kind again, and kind 2 is
 * handled inline. Checked exceptions from onResult are rethrown unchecked.
 */
package app.ui;

import android.widget.Button;
import android.widget.Toast;

import com.bridador.mobile.MainActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import picker.SelectionPicker;

public final class ResultCallback extends p4.g_2 implements functions.Function1 {
    /**
     * Fixed by whichever constructor is used: 0, 1 or 2. The types held in first, second and third
     * differ for each kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final JSONObject json;

    public ResultCallback(Button button, Button button2, CommentsView section, JSONObject jSONObject) {
        super(1);
        this.kind = 0;
        this.first = button;
        this.second = button2;
        this.third = section;
        this.json = jSONObject;
    }

    public final void onResult(JSONObject data) {
        try {
            switch (this.kind) {
                case 0:
                    Button button = (Button) this.first;
                    // Both buttons are enabled again whether or not a reply arrived.
                    button.setEnabled(true);
                    Button button2 = (Button) this.second;
                    button2.setEnabled(true);
                    if (data != null) {
                        JSONObject reaction = this.json;
                        Iterator iterator = g4.f_2.J(new String[]{"likes", "dislikes", "user_reaction"}).iterator();
                        while (iterator.hasNext()) {
                            String str = (String) iterator.next();
                            // Copies likes, dislikes and user_reaction from the reply into the
                            // stored json. A key absent from data gives null from opt, and put
                            // with null removes that key from json.
                            reaction.put(str, data.opt(str));
                        }
                        CommentsView.bindReactions(button, button2, (CommentsView) this.third, reaction);
                        return;
                    }
                    // A null reply leaves the stored reaction untouched and shows a long toast on
                    // the section's activity.
                    Toast.makeText(((CommentsView) this.third).activity, "رأی ثبت نشد. دوباره تلاش کنید.", 1).show();
                    return;
                default:
                    e4.c_2.i(data, "chosen");
                    MainActivity activity = (MainActivity) this.first;
                    // Wraps the stored json, the QueryState and the action in an
                    // ActionContinuation, with 2 as its last argument, for applyChoice to continue
                    // with.
                    ActionContinuation continuation = new ActionContinuation(activity, this.json, (QueryState) this.second, (o4.a_2) this.third, 2);
                    int marker = MainActivity.initMarker;
                    activity.applyChoice(data, continuation);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object b(Object p1) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onResult((JSONObject) p1);
                return unit;
            case 1:
                onResult((JSONObject) p1);
                return unit;
            default:
                b5.r_2 url = (b5.r_2) p1;
                e4.c_2.i(url, "url");
                QueryState queryState = (QueryState) ((p4.m_2) this.first).q;
                MainActivity mainActivity = (MainActivity) this.second;
                DeferredLaunch launch = new DeferredLaunch(mainActivity, this.json, (o4.a_2) this.third, queryState, 1);
                // Builds a picker holding a single MagazineReading made from url and hands it,
                // with a DeferredLaunch, to showMagazines. The QueryState comes from the q field
                // of the p4.m_2 held in first.
                SelectionPicker picker = new SelectionPicker(null, true, 1);
                ((List) picker.entries).add(new MagazineReading(url, 0, false, false, 62));
                int marker = MainActivity.initMarker;
                mainActivity.showMagazines(launch, picker);
                return unit;
        }
    }

    public ResultCallback(MainActivity activity, JSONObject jSONObject, QueryState state, o4.a_2 action) {
        super(1);
        this.kind = 1;
        this.first = activity;
        this.json = jSONObject;
        this.second = state;
        this.third = action;
    }

    public ResultCallback(p4.m_2 ref, MainActivity activity, JSONObject jSONObject, o4.a_2 action) {
        super(1);
        this.kind = 2;
        this.first = ref;
        this.second = activity;
        this.json = jSONObject;
        this.third = action;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package androidx.lifecycle;

import app.ui.DetailScreen;
import app.ui.GalleryScreenTask;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

/**
 * The app's listeners that take one value, chosen by kind: 2 opens the title picked on the poster
 * gallery, whose back step reopens the gallery as it was (its wall state and back callback); 3
 * takes a title page to the section it is asked to show. accept(value) (o4.l_2) runs it.
 */
public final class u0_2 implements o4.Function1<Object, Object> {
    public final Object activity;
    public final Object target;
    public final Object state;
    public final int kind;

    public u0_2(Object activity, Object target, Object state, int kind) {
        this.activity = activity;
        this.target = target;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 2) {
            MainActivity activity = (MainActivity) this.activity;
            activity.openItem((JSONObject) value, new GalleryScreenTask(activity, (i0.t_2) this.state, (o4.a_2) this.target));
        } else {
            ((DetailScreen) this.target).selectSection((String) value, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}

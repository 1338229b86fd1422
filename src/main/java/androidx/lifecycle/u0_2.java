package androidx.lifecycle;

import android.widget.Button;

import app.ui.BookmarksFragment;
import app.ui.LoginFlow;
import app.ui.SubmitReactionJobKt;
import app.ui.GalleryScreenTask;
import app.ui.ViewFactory;

import com.bridador.mobile.MainActivity;
import com.bridador.mobile.SettingsActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * The app's listeners that take one value, chosen by kind: 2 opens the title picked on the poster
 * gallery, whose back step reopens the gallery as it was (its wall state and back callback); 3
 * sends a reaction ("like" or "dislike") of a title page; 5 stores the playback quality picked in
 * the settings ("quality_<height>") and marks it among the quality buttons. accept(value) (o4.l_2)
 * runs it.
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
        } else if (this.kind == 3) {
            // A reaction needs an account; without one the sign-in opens, and back returns to the title.
            MainActivity activity = (MainActivity) this.activity;
            BookmarksFragment screen = (BookmarksFragment) this.target;
            String token = MainActivity.getAuthToken(activity);
            if (token == null) {
                activity.showLoginScreen(screen.detail, new LoginFlow(activity, screen.detail, screen.onTap, 6));
            } else {
                screen.setVoted(true);
                activity.launch((scope, continuation) -> SubmitReactionJobKt.submitReaction(activity, screen, (String) this.state, (String) value, token, continuation));
            }
        } else if (this.kind == 5) {
            SettingsActivity activity = (SettingsActivity) this.activity;
            String key = (String) value;
            int height = Integer.parseInt(key.substring("quality_".length()));
            activity.getThemeSettings().prefs.edit().putInt("quality_height", height).apply();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) this.target).entrySet()) {
                String option = (String) entry.getKey();
                if (option.startsWith("quality_")) {
                    SettingsActivity.updateSelection((ViewFactory) this.state, (Button) entry.getValue(), option.equals(key));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

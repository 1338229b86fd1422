package app.ui;

import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

/**
 * A two-argument function object whose kind code picks its behaviour. Kind 0 takes a person and an
 * artists state and opens the artist page with a handler wrapping that state and the captured
 * callback. Any other kind animates one frame of a splash card from a progress number and a flag.
 */
public final class PersonCardAnimation extends p4.g_2 implements o4.p_2 {
    public final int kind;
    public final KeyEvent.Callback callback;
    public final Object extra;

    public PersonCardAnimation(KeyEvent.Callback callback, Object obj, int i) {
        super(2);
        this.kind = i;
        this.callback = callback;
        this.extra = obj;
    }

    @Override
    public final Object n(Object first, Object second) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        KeyEvent.Callback callback = this.callback;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                JSONObject person = (JSONObject) first;
                ArtistsState artistsState = (ArtistsState) second;
                e4.c_2.i(person, "person");
                e4.c_2.i(artistsState, "state");
                MainActivity mainActivity = (MainActivity) callback;
                MainActivity.openArtist(mainActivity, person, new ActionHandler3(mainActivity, artistsState, (o4.a_2) extra, 8));
                return unit;
            default:
                // Fades, lifts and scales the card in as progress advances.
                float progress = ((Number) first).floatValue();
                // With r the value e4.c_2.l returns for progress / 0.95 between 0 and 1, eased = 1
                // − (1 − r)³; a false flag makes remaining 0, so eased is 1 and the card is fully
                // shown.
                float remaining = 1.0f - (((Boolean) second).booleanValue() ? e4.c_2.l(progress / 0.95f, 0.0f, 1.0f) : 1.0f);
                float eased = 1.0f - ((remaining * remaining) * remaining);
                LinearLayout linearLayout = (LinearLayout) callback;
                linearLayout.setAlpha(eased);
                SplashView splashView = (SplashView) extra;
                float lift = -splashView.getHeight() * 0.055f;
                // For r = 0.5: eased 0.875, alpha 0.875, scale 0.965 + 0.035 × 0.875 ≈ 0.996, and
                // the offset is 0.125 of 12 dp plus a lift of 5.5% of the splash height.
                linearLayout.setTranslationY(((1.0f - eased) * splashView.ui.dpToPx(12)) + lift);
                linearLayout.setScaleX((0.035f * eased) + 0.965f);
                linearLayout.setScaleY(linearLayout.getScaleX());
                return unit;
        }
    }
}

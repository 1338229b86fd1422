/*
 * Two-argument callback whose behaviour is fixed by the constructor used. Kind 0 takes a selected
 * JSON item and an ArtistState and opens the item through MainActivity.openItem. It attaches an
 * ActionContinuation that carries the stored item, callback and state. Kind 1 takes season and
 * episode numbers, builds the play-links URL under the stored base URL, and asks MainActivity to
 * load playback for the stored item. Both kinds return Unit.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import functions.Function0;
import functions.Function2;
import lambdas.Lambda;
import kotlin.Unit;
import runtime.Intrinsics;

import org.json.JSONObject;

public final class ShowActionHandler extends Lambda implements Function2 {
    public final int kind;
    public final MainActivity activity;
    /* Base URL of the title for kind 1, callback for kind 0. */
    public final Object payload;
    public final JSONObject item;

    public ShowActionHandler(MainActivity mainActivity, String str, JSONObject jSONObject) {
        super(2);
        this.kind = 1;
        this.activity = mainActivity;
        this.payload = str;
        this.item = jSONObject;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                JSONObject selected = (JSONObject) first;
                // Arguments arrive untyped; the casts require a JSONObject first and an
                // ArtistState second.
                ArtistState artistState = (ArtistState) second;
                Intrinsics.checkNotNullParameter(selected, "item");
                Intrinsics.checkNotNullParameter(artistState, "artistState");
                MainActivity mainActivity = this.activity;
                JSONObject jSONObject = this.item;
                Function0 callback = (Function0) payload;
                ActionContinuation action = new ActionContinuation(mainActivity, jSONObject, callback, artistState, 1);
                mainActivity.openItem(selected, action);
                return unit;
            }
            default: {
                // Both arguments must be Numbers; any other type fails the cast with
                // ClassCastException.
                int season = ((Number) first).intValue();
                int episode = ((Number) second).intValue();
                // Example: base "/titles/42" with season 2 and episode 5 gives
                // "/titles/42/seasons/2/episodes/5/play-links".
                String str = (String) payload + "/seasons/" + season + "/episodes/" + episode + "/play-links";
                MainActivity mainActivity = this.activity;
                JSONObject jSONObject = this.item;
                // The PlaybackRequest gets the item's name twice, its English name, year and
                // image_poster, plus the season and episode; the final 768 is passed as is.
                String name = MainActivity.access$name(jSONObject);
                Intrinsics.checkNotNullExpressionValue(name, "access$name(...)");
                String strEnglishName = MainActivity.access$englishName(jSONObject);
                String strOptString = jSONObject.optString("year");
                Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
                String strAccess$name = MainActivity.access$name(jSONObject);
                Intrinsics.checkNotNullExpressionValue(strAccess$name, "access$name(...)");
                String strOptString2 = jSONObject.optString("image_poster");
                Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");
                MainActivity.access$loadPlaybackItem(mainActivity, new PlaybackRequest(str, name, strEnglishName, strOptString, strAccess$name, season, episode, strOptString2, 768), jSONObject);
                return unit;
            }
        }
    }

    public ShowActionHandler(MainActivity mainActivity, Function0 callback, JSONObject jSONObject) {
        super(2);
        this.kind = 0;
        this.activity = mainActivity;
        this.item = jSONObject;
        this.payload = callback;
    }
}

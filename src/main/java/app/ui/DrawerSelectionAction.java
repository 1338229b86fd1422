/*
 * One Function1 class acting as two lambdas over a shared HomeFeed, chosen by classId at
 * construction. With classId 0 it takes a CarouselView, stores its current index in the feed's
 * position and returns Unit; any other id takes a JSONObject and returns a Boolean.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import p4.Lambda;

import org.json.JSONObject;

public final class DrawerSelectionAction extends Lambda implements Function1 {
    public final int classId;
    public final HomeFeed $drawerState;

    public DrawerSelectionAction(HomeFeed homeFeed, int classId) {
        super(1);
        this.classId = classId;
        this.$drawerState = homeFeed;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        boolean matches;
        int classId = this.classId;
        HomeFeed homeFeed = this.$drawerState;
        switch (classId) {
            case 0:
                // The argument is checked for null, then cast to CarouselView, so passing any
                // other view type throws ClassCastException.
                Intrinsics.checkNotNullParameter((View) obj, "view");
                homeFeed.position = ((CarouselView) obj).getCurrentIndex();
                result = Unit.INSTANCE;
                break;
            default:
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jSONObject, "it");
                // getClass throws NullPointerException if viewFactory is null, before the static
                // optFlag call runs.
                homeFeed.viewFactory.getClass();
                // The result is true when optFlag reports locked, or else when the h0 check of the
                // item's type against "episode" passes; it is false only when both fail.
                if (!ViewFactory.optFlag("locked", jSONObject)) {
                    if (!v4.l_2.h0(jSONObject.optString("type"), "episode")) {
                        matches = false;
                        result = Boolean.valueOf(matches);
                        break;
                    }
                }
                matches = true;
                result = Boolean.valueOf(matches);
                break;
        }
        return result;
    }
}

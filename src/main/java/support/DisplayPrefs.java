package support;

import android.content.Context;

import app.lists.ApiUtils;

/** Whether animations may run (ApiUtils.animationsEnabled), under the name the poster gallery asks. */
public final class DisplayPrefs {
    private DisplayPrefs() {
    }

    public static boolean isAnimationEnabled(Context context) {
        return ApiUtils.animationsEnabled(context);
    }
}

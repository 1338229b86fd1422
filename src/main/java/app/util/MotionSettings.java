package app.util;

import android.content.Context;

import app.lists.ApiUtils;

/** Whether animations may run (ApiUtils.animationsEnabled), under the name the poster wall asks. */
public final class MotionSettings {
    private MotionSettings() {
    }

    public static boolean animationsEnabled(Context context) {
        return ApiUtils.animationsEnabled(context);
    }
}

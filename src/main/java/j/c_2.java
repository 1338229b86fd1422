package j;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;

/**
 * ContextCompat's statics under their short names, with the player buttons' text colour: a_3 is
 * the lock receiver registration runs under, c(context) the permission a not-exported receiver is
 * registered with below API 26, and b(context) the colours of a player button's text, white when
 * focused or pressed and dimmed otherwise, over player_button_background.
 */
public final class c_2 {
    public static final Object a_3 = new Object();

    private c_2() {
    }

    public static ColorStateList b(Context context) {
        int[][] states = {{android.R.attr.state_focused}, {android.R.attr.state_pressed}, {}};
        int[] colors = {0xFFFFFFFF, 0xFFFFFFFF, 0xCCFFFFFF};
        return new ColorStateList(states, colors);
    }

    public static String c(Context context) {
        String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest");
        }
        return permission;
    }
}

/*
 * Loads a font resource through ResourcesCompat.getFont; the class only holds that static call.
 */
package m;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** ResourcesCompat's getFont under its short name. */
public final class l_2 {
    private l_2() {
    }

    /**
     * An id that names no font resource makes ResourcesCompat throw Resources.NotFoundException.
     */
    public static Typeface b(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}

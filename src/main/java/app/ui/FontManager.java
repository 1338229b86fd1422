package app.ui;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.bridador.mobile.R;

/**
 * The app's two faces, Iranyekan regular and bold, loaded once per process. As a pair they are
 * (regular, bold).
 */
public final class FontManager extends c4.Pair<Typeface, Typeface> {
    private static FontManager loaded;

    public final Typeface regular;
    public final Typeface bold;

    private FontManager(Typeface regular, Typeface bold) {
        super(regular, bold);
        this.regular = regular;
        this.bold = bold;
    }

    public static synchronized FontManager loadFonts(Context context) {
        if (loaded == null) {
            Context appContext = context.getApplicationContext();
            loaded = new FontManager(ResourcesCompat.getFont(appContext, R.font.iranyekan_400), ResourcesCompat.getFont(appContext, R.font.iranyekan_700));
        }
        return loaded;
    }
}

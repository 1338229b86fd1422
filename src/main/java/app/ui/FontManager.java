package app.ui;

import android.content.Context;
import android.graphics.Typeface;

import app.lists.ApiUtils;
import app.lists.AppFonts;

/** The app's regular and bold faces, as ApiUtils loads them once per process. */
public final class FontManager {
    public final Typeface regular;
    public final Typeface bold;

    private FontManager(Typeface regular, Typeface bold) {
        this.regular = regular;
        this.bold = bold;
    }

    public static FontManager loadFonts(Context context) {
        AppFonts fonts = ApiUtils.FETCHER.loadFonts(context);
        return new FontManager(fonts.bodyTypeface, fonts.headingTypeface);
    }
}

/*
 * Helpers for card visuals: building a rounded background with a 1 dp stroke, and rewriting the
 * size segment in image URLs.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import e4.Intrinsics;
import v4.RegexPattern;

public abstract class ImageUrls {
    /**
     * Matches a segment of the form /resizeimages/<digits>/<digits>/ anywhere in the URL.
     */
    public static final RegexPattern RESIZE_PATTERN = new RegexPattern("/resizeimages/\\d+/\\d+/");

    public static final GradientDrawable createBackground(int color, int strokeColor, int radius, ViewFactory viewFactory) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // The corner radius and stroke width are given in dp and converted to pixels through
        // dpToPx.
        gradientDrawable.setCornerRadius(viewFactory.dpToPx(radius));
        gradientDrawable.setStroke(viewFactory.dpToPx(1), strokeColor);
        return gradientDrawable;
    }

    /** Rewrites the first resize segment of the URL to the given width and a 3:2 height. */
    public static final String resizeUrl(String source, int width) {
        Intrinsics.i(source, "source");
        // The height uses integer math, so an odd width rounds down; for example, width 301 gives
        // 903 / 2 = 451.
        String replacement = "/resizeimages/" + width + "/" + ((width * 3) / 2) + "/";
        RegexPattern regexPattern = RESIZE_PATTERN;
        regexPattern.getClass();
        Intrinsics.i(replacement, "replacement");
        Pattern pattern = regexPattern.pattern;
        Matcher matcher = pattern.matcher(source);
        // A URL without a matching segment is returned unchanged.
        String replaced = matcher.replaceFirst(replacement);
        Intrinsics.h(replaced, "replaceFirst(...)");
        return replaced;
    }
}

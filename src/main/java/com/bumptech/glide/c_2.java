package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.CollectionTitleFilters;
import app.ui.DeferredInvoke;
import app.ui.MagazineCard;
import app.ui.PosterTransition;
import app.ui.PreviewCrop;
import app.ui.ThemeFactory;
import app.ui.ThemedActivity;
import app.ui.UiFactory;
import app.ui.WatchSample;
import app.ui.WatchTarget;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statics the app reaches under one short name: the lifecycle scope of an owner (J), a map's
 * starting capacity (P), state checks (o, q), the poster transition of an activity (M), a title's
 * year and rating for its meta line (g0, W, A), the body of a watch-progress batch (f0), the
 * cropped frame of a preview sprite (B), and the magazine preview's article cards (N, O).
 */
public final class c_2 {
    private c_2() {
    }

    /** The owner's lifecycleScope. */
    public static LifecycleCoroutineScopeImpl J(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** A hash map's capacity that holds expectedSize entries without growing (mapCapacity). */
    public static int P(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** Fails when a value that must be there by now is not (checkState). */
    public static Object o(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }

    /** Fails with message when reference is missing (checkStateNotNull). */
    public static Object q(Object reference, Object message) {
        if (reference == null) {
            throw new IllegalStateException(String.valueOf(message));
        }
        return reference;
    }

    /** The activity's poster transition, made the first time it is asked for. */
    public static PosterTransition M(Activity activity) {
        ThemedActivity themed = (ThemedActivity) activity;
        if (themed.controller == null) {
            themed.controller = new PosterTransition(themed);
        }
        return themed.controller;
    }

    /** A title's year, or null when it has none. */
    public static Number g0(JSONObject item) {
        int year = item.optInt("year");
        if (year <= 0) {
            String first = item.optString("year_from", item.optString("release_year"));
            year = TextUtils.isDigitsOnly(first) && !first.isEmpty() ? Integer.parseInt(first) : 0;
        }
        return year > 0 ? Integer.valueOf(year) : null;
    }

    /** A title's IMDb rating, or null when it has no valid one. */
    public static Number W(JSONObject item) {
        double rating = CollectionTitleFilters.parseImdbRating(item);
        return rating > 0.0d ? Double.valueOf(rating) : null;
    }

    /** A rating as shown on the meta line: one decimal, in the app's digits. */
    public static String A(double rating) {
        return d_2.w(String.format(Locale.US, "%.1f", rating));
    }

    /** The body of a watch-progress batch: the title watched and its positions (seconds) with their clock times. */
    public static JSONObject f0(WatchTarget target, List<WatchSample> samples) {
        try {
            JSONArray positions = new JSONArray();
            for (WatchSample sample : samples) {
                positions.put(new JSONObject().put("position", sample.position).put("recorded_at", sample.recordedAt));
            }
            return new JSONObject()
                    .put("content_type", target.contentType)
                    .put("content_id", target.contentId)
                    .put("samples", positions);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The frame of a preview sprite inside crop (the whole sprite without one), or null when it can't be read. */
    public static Bitmap B(File sprite, PreviewCrop crop) {
        if (crop == null) {
            return BitmapFactory.decodeFile(sprite.getPath());
        }
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(sprite.getPath(), false);
            try {
                Rect bounds = new Rect(crop.x, crop.y, crop.x + crop.width, crop.y + crop.height);
                if (!bounds.intersect(0, 0, decoder.getWidth(), decoder.getHeight())) {
                    return null;
                }
                return decoder.decodeRegion(bounds, null);
            } finally {
                decoder.recycle();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** The magazine preview's first article: its cover filling the card, with category and title over it. */
    public static View N(ThemeFactory theme, MagazineCard card, DeferredInvoke open) {
        UiFactory ui = theme.helper;
        FrameLayout frame = new FrameLayout(ui.activity);
        frame.setClipToOutline(true);
        frame.setBackground(theme.createDrawable(theme.gradientStartColor, 16, theme.gradientStartColor));
        ImageView cover = new ImageView(ui.activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        frame.addView(cover, new FrameLayout.LayoutParams(-1, -1));
        loadImage(ui, card.image, cover);
        LinearLayout caption = ui.createColumnLayout();
        caption.setPadding(ui.dpToPx(14), ui.dpToPx(12), ui.dpToPx(14), ui.dpToPx(12));
        caption.setBackground(theme.createDrawable(0xB3000000, 0, 0xB3000000));
        if (!TextUtils.isEmpty(card.category)) {
            caption.addView(theme.createText(card.category, 11.0f, theme.tertiaryColor, true));
        }
        TextView title = theme.createText(card.title, 16.0f, 0xFFFFFFFF, true);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        caption.addView(title);
        frame.addView(caption, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        frame.setContentDescription(card.title);
        theme.applyRipple(frame, theme.gradientStartColor, 16, theme.gradientStartColor, open);
        return frame;
    }

    /** One of the magazine preview's further articles: a thumbnail beside its title and reading details. */
    public static View O(ThemeFactory theme, MagazineCard card, DeferredInvoke open) {
        UiFactory ui = theme.helper;
        LinearLayout row = ui.createRowLayout();
        row.setPadding(ui.dpToPx(8), ui.dpToPx(8), ui.dpToPx(8), ui.dpToPx(8));
        ImageView thumbnail = new ImageView(ui.activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setClipToOutline(true);
        thumbnail.setBackground(theme.createDrawable(theme.gradientEndColor, 10, theme.gradientEndColor));
        thumbnail.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        LinearLayout.LayoutParams thumbnailParams = ui.createLayoutParams(96, 64, 0);
        thumbnailParams.setMarginEnd(ui.dpToPx(10));
        row.addView(thumbnail, thumbnailParams);
        loadImage(ui, card.image, thumbnail);
        LinearLayout text = ui.createColumnLayout();
        TextView title = theme.createText(card.title, 14.0f, theme.primaryColor, true);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        text.addView(title);
        StringBuilder details = new StringBuilder();
        for (String part : new String[]{card.category, card.readingTime, card.date}) {
            if (!TextUtils.isEmpty(part)) {
                details.append(details.length() > 0 ? "  ·  " : "").append(part);
            }
        }
        if (details.length() > 0) {
            text.addView(theme.createText(details.toString(), 11.0f, theme.secondaryColor, false));
        }
        row.addView(text, ui.createLayoutParams(0, -2, 0));
        ((LinearLayout.LayoutParams) text.getLayoutParams()).weight = 1.0f;
        row.setContentDescription(card.title);
        theme.applyRipple(row, theme.gradientStartColor, 14, theme.gradientStartColor, open);
        return row;
    }

    private static void loadImage(UiFactory ui, String url, ImageView view) {
        if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
            ((m_2) b_2.h(view).o(url).r()).B(view);
        }
    }
}

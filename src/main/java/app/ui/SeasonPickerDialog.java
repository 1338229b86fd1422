/*
 * Click handler that builds and shows a bottom-sheet dialog with one row per season of a title.
 * Each row shows a thumbnail, the season title, its episode count and total duration, and a status
 * derived from the per-episode watch states. A tap on a row goes to a ClickHandler that is given
 * the dialog, the season index and the shared holders. seasons, episodesOf and states.q are
 * indexed in parallel, so each must hold an entry for every season index. The season whose index
 * is in season.q is highlighted.
 */
package app.ui;

import a.StringUtils;
import e4.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;

public final class SeasonPickerDialog implements View.OnClickListener {
    public final DetailScreen screen;
    public final List seasons;
    public final List flat;
    public final p4.l_2 season;
    public final List episodesOf;
    public final p4.m_2 states;
    public final p4.m_2 render;
    public final p4.l_2 episode;
    public final p4.l_2 range;

    public SeasonPickerDialog(DetailScreen screen, List seasons, List flat, List episodesOf, p4.l_2 season, p4.l_2 episode, p4.l_2 range, p4.m_2 states, p4.m_2 render) {
        this.screen = screen;
        this.seasons = seasons;
        this.flat = flat;
        this.season = season;
        this.episodesOf = episodesOf;
        this.states = states;
        this.render = render;
        this.episode = episode;
        this.range = range;
    }

    @Override
    public final void onClick(View view) {
        DetailScreen screen = this.screen;
        // Each captured value is checked before use, and any null throws here before the dialog is
        // created.
        Intrinsics.checkNotNullParameter(screen, "this$0");
        List seasons = this.seasons;
        Intrinsics.checkNotNullParameter(seasons, "$seasons");
        List flat = this.flat;
        Intrinsics.checkNotNullParameter(flat, "$flat");
        p4.l_2 season = this.season;
        Intrinsics.checkNotNullParameter(season, "$season");
        List episodesOf = this.episodesOf;
        Intrinsics.checkNotNullParameter(episodesOf, "$episodesOf");
        p4.m_2 states = this.states;
        Intrinsics.checkNotNullParameter(states, "$states");
        p4.m_2 render = this.render;
        Intrinsics.checkNotNullParameter(render, "$render");
        p4.l_2 episode = this.episode;
        Intrinsics.checkNotNullParameter(episode, "$episode");
        p4.l_2 range = this.range;
        Intrinsics.checkNotNullParameter(range, "$range");
        Activity activity = screen.activity;
        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        float radius = screen.dp(22);
        LinearLayout sheet = screen.createColumn();
        // Layout direction 1 is right-to-left, so the sheet's children start from the right edge.
        sheet.setLayoutDirection(1);
        sheet.setPadding(screen.dp(16), screen.dp(10), screen.dp(16), screen.dp(24));
        GradientDrawable sheetBackground = new GradientDrawable();
        Theme theme = screen.theme;
        sheetBackground.setColor(theme.resolveColor(-15395041));
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two top corners are rounded.
        sheetBackground.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F});
        sheet.setBackground(sheetBackground);
        View handle = new View(activity);
        handle.setBackground(screen.roundedBackground(-11907752, -11907752, 2));
        LinearLayout.LayoutParams handleParams = screen.createLayoutParams(42, 4, 0);
        // Gravity 1 centres the 42×4 drag handle horizontally.
        handleParams.gravity = 1;
        handleParams.bottomMargin = screen.dp(14);
        sheet.addView(handle, handleParams);
        ViewGroup header = screen.createRow();
        int textColor = theme.textColor;
        TextView title = screen.createLabel("\u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u0635\u0644", 18.0F, textColor, true);
        LinearLayout.LayoutParams titleParams = screen.createLayoutParams(0, -2, 0);
        // Zero width with weight 1 lets the title take whatever space the count label leaves.
        titleParams.weight = 1.0F;
        header.addView(title, titleParams);
        // The summary shows how many seasons there are and how many episodes flat holds.
        header.addView(DetailScreen.createTextView$default(screen,
                DetailScreen.toDisplayText(Integer.valueOf(seasons.size())) + " \u0641\u0635\u0644  \u2022  "
                + DetailScreen.toDisplayText(Integer.valueOf(flat.size())) + " \u0642\u0633\u0645\u062a",
                12.0F, screen.secondaryColor, false, 8));
        LinearLayout.LayoutParams headerParams = screen.createLayoutParams(-1, -2, 0);
        headerParams.bottomMargin = screen.dp(12);
        sheet.addView(header, headerParams);
        ViewGroup options = screen.createColumn();
        s4.b_2 indices = g4.f_2.z(seasons).iterator();
        while (indices.s) {
            int index = indices.b();
            // season.q holds the selected index. It decides this row's background, title colour
            // and the extra part of its spoken description.
            boolean selected = index == season.q;
            int size = ((List) episodesOf.get(index)).size();
            long totalDuration = 0L;
            // Episodes without a duration add 0 through optLong, so the total only sums episodes
            // that carry one.
            for (JSONObject item : (Iterable<JSONObject>) episodesOf.get(index)) {
                totalDuration = item.optLong("duration") + totalDuration;
            }
            LinearLayout option = screen.createRow();
            // The tag uses the number from seasonNumber rather than the list index, so each row
            // has a fixed name to be found by.
            option.setTag("detail-season-option-" + DetailScreen.seasonNumber(index, seasons));
            option.setClickable(true);
            option.setFocusable(true);
            option.setPadding(screen.dp(10), screen.dp(10), screen.dp(10), screen.dp(10));
            option.setBackground(screen.roundedBackground(selected ? -14280433 : -15395041, selected ? 1728015157 : -15395041, 12));
            String seasonTitle = DetailScreen.seasonTitle(seasons, index);
            String countText = DetailScreen.toDisplayText(size);
            String durationText = "";
            option.setContentDescription(seasonTitle + "\u060c " + countText + " \u0642\u0633\u0645\u062a"
                    + (selected ? "\u060c \u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0634\u062f\u0647" : ""));
            // Each row gets its own ClickHandler that holds this dialog and the row's index, so a
            // tap can act on both the chosen season and the sheet.
            option.setOnClickListener(new ClickHandler(dialog, index, states, render, season, episode, range, episodesOf));
            // Thumbnail of the first episode, falling back to the title's background image.
            JSONObject first = (JSONObject) d4.m_2.p0((List) episodesOf.get(index));
            String image;
            if (first == null) {
                image = screen.getField("image_background");
            } else {
                image = first.optString("image_background");
                if (image != null) {
                    // A value for which v4.l_2.o0 returns true, or the literal text "null", is
                    // dropped, and the title's own image_background from getField is used instead.
                    if (v4.l_2.o0(image) || Intrinsics.areEqual(image, "null")) {
                        image = null;
                    }
                    if (image == null) {
                        image = screen.getField("image_background");
                    }
                } else {
                    image = screen.getField("image_background");
                }
            }
            View thumbnail = screen.createImage(image, 7);
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO; the row's content description already covers
            // the thumbnail.
            thumbnail.setImportantForAccessibility(2);
            ViewGroup.MarginLayoutParams thumbnailParams = screen.createLayoutParams(76, 44, 0);
            thumbnailParams.setMarginEnd(screen.dp(12));
            option.addView(thumbnail, thumbnailParams);
            ViewGroup texts = screen.createColumn();
            String titleText = DetailScreen.seasonTitle(seasons, index);
            int accentColor = screen.accentColor;
            texts.addView(screen.createLabel(titleText, 15.0F, selected ? accentColor : textColor, true));
            String sizeText = DetailScreen.toDisplayText(size);
            // The duration part is added only when the sum is positive, so seasons without
            // durations show just the episode count.
            if (totalDuration > 0L) {
                durationText = StringUtils.concat("  \u2022  ", DetailScreen.formatDuration(totalDuration));
            }
            texts.addView(DetailScreen.createTextView$default(screen, StringUtils.concat3(sizeText, " \u0642\u0633\u0645\u062a", durationText), 11.0F, screen.secondaryColor, false, 8));
            LinearLayout.LayoutParams textsParams = screen.createLayoutParams(0, -2, 0);
            textsParams.weight = 1.0F;
            textsParams.setMarginEnd(screen.dp(8));
            option.addView(texts, textsParams);
            int episodeCount = ((List) episodesOf.get(index)).size();
            int watchedCount = DetailScreen.countWatched(index, states);
            // started turns true at the first episode whose state is anything but Unwatched, and
            // the scan stops there.
            Iterable seasonStates = (Iterable) ((List) states.q).get(index);
            boolean started = false;
            for (Object state : seasonStates) {
                if (((c4.b_2) state).q != WatchStatus.Unwatched) {
                    started = true;
                    break;
                }
            }
            View status;
            // The status is chosen in this order: complete, in progress, newest, not started. An
            // empty season never counts as complete, because episodeCount must be positive. For
            // example, 10 of 10 watched shows the check, 3 of 10 shows "3 … 10" with a 3/10 bar,
            // and a started season with nothing fully watched shows 0 of its count.
            if (episodeCount > 0 && watchedCount == episodeCount) {
                LinearLayout complete = screen.createRow();
                status = complete;
                ImageView check = new ImageView(activity);
                check.setImageDrawable(screen.createIcon(screen.completeColor, 13, "check"));
                ViewGroup.MarginLayoutParams checkParams = screen.createLayoutParams(13, 13, 0);
                checkParams.setMarginEnd(screen.dp(5));
                complete.addView(check, checkParams);
                complete.addView(DetailScreen.createTextView$default(screen, "\u06a9\u0627\u0645\u0644 \u062f\u06cc\u062f\u0647\u200c\u0634\u062f\u0647",
                        11.0F, screen.completeColor, false, 8));
            } else if (started) {
                LinearLayout progress = screen.createColumn();
                status = progress;
                progress.addView(screen.createLabel(StringUtils.concat3(DetailScreen.toDisplayText(Integer.valueOf(watchedCount)), " \u0627\u0632 ",
                        DetailScreen.toDisplayText(Integer.valueOf(episodeCount))), 11.0F, accentColor, true));
                ProgressBar bar = screen.createProgressBar(watchedCount, episodeCount, accentColor, screen.borderColor);
                LinearLayout.LayoutParams barParams = screen.createLayoutParams(86, 3, 0);
                barParams.topMargin = screen.dp(4);
                progress.addView(bar, barParams);
            } else if (index == g4.f_2.A(seasons) && seasons.size() > 1) {
                TextView badge = screen.createLabel("\u0641\u0635\u0644 \u062c\u062f\u06cc\u062f", 11.0F, accentColor, true);
                status = badge;
                badge.setBackground(screen.roundedBackground(587164469, 587164469, 8));
                badge.setPadding(screen.dp(8), screen.dp(3), screen.dp(8), screen.dp(3));
            } else {
                status = DetailScreen.createTextView$default(screen, "\u0634\u0631\u0648\u0639 \u0646\u0634\u062f\u0647", 11.0F, screen.secondaryColor, false, 8);
            }
            option.addView(status);
            LinearLayout.LayoutParams optionParams = screen.createLayoutParams(-1, -2, 0);
            optionParams.bottomMargin = screen.dp(4);
            options.addView(option, optionParams);
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);
        // The rows sit in a ScrollView so a long season list scrolls inside the sheet without a
        // visible bar.
        scrollView.addView(options);
        sheet.addView(scrollView, screen.createLayoutParams(-1, -2, 0));
        dialog.setContentView(sheet);
        dialog.show();
        Window window = dialog.getWindow();
        // getWindow can return null. When it exists, a transparent background lets the rounded
        // sheet show, width fills and height wraps, gravity 80 pins it to the bottom, and the
        // screen behind is dimmed.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -2);
            window.setGravity(80);
            window.setDimAmount(0.66f);
        }
    }
}

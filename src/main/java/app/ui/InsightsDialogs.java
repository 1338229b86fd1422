/*
 * Builds and shows one of two bottom-sheet dialogs for a viewer's taste profile, chosen by
 * $fallbackMode: a share sheet that arranges the parts of a TasteCardDialog, or a scrolling detail
 * sheet filled from the ViewerPersona's subtitle, style, narrative, genres, movie/series ratio and
 * top titles. Both sheets are right-to-left column layouts styled through a UiFactory. Each first
 * dismisses the sheet of the same kind that the InsightsCard already holds, then records the new
 * one there ($receiver.viewerState or $receiver.dialog), so reopening from here replaces the
 * earlier sheet. The detail sheet's share button is given a new mode-0 instance as its action,
 * which is how the detail sheet leads on to the share sheet.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Captures the card, the profile and a mode, and builds nothing until show() runs, so an instance
 * can be held and passed around as a deferred action.
 */
public final class InsightsDialogs extends p4.Lambda implements o4.Function0 {
    public final int $fallbackMode;
    /**
     * Owner of the open sheets: its viewerState and dialog fields are read to dismiss an earlier
     * sheet and are written with the new one.
     */
    public final InsightsCard $receiver;
    /**
     * Source of every profile value shown in the detail sheet, and handed to TasteCardDialog for
     * the share sheet.
     */
    public final ViewerPersona $profile;

    public InsightsDialogs(InsightsCard insightsScreen, ViewerPersona viewerProfile, int mode) {
        // Arity 0 pairs with the no-argument invoke(), just as PagingCallback passes 1 for its
        // one-argument invoke.
        super(0);
        this.$fallbackMode = mode;
        this.$receiver = insightsScreen;
        this.$profile = viewerProfile;
    }

    public final void show() {
        Context this_with;
        switch ($fallbackMode) {
            // Mode 0 opens the taste-card share sheet, any other mode the insights detail sheet.
            case 0: {
                // Dismissing the share sheet this card opened before keeps a second request from
                // stacking two sheets.
                TasteCardDialog tasteCardDialog = $receiver.viewerState;
                if (tasteCardDialog != null) {
                    tasteCardDialog.dialog.dismiss();
                }
                // The TasteCardDialog owns the Android Dialog, preview, progress bar, status text
                // and share button; this method only arranges them inside a layout.
                TasteCardDialog dialog = new TasteCardDialog($receiver.activity, $profile);
                UiFactory uiFactory = dialog.cardStyler;
                LinearLayout root = uiFactory.createColumnLayout();
                root.setTag("taste-share-sheet");
                // 1 is LAYOUT_DIRECTION_RTL, so rows are laid out from the right edge and the
                // title added first ends up on the right.
                root.setLayoutDirection(1);
                root.setClipChildren(true);
                root.setClipToOutline(true);
                root.setBackground(uiFactory.createStrokedBackground(uiFactory.textColor, uiFactory.backgroundColor, 24));
                LinearLayout toolbar = uiFactory.createRowLayout();
                toolbar.setPadding(uiFactory.dpToPx(18), uiFactory.dpToPx(12), uiFactory.dpToPx(18), uiFactory.dpToPx(4));
                TextView title = uiFactory.createTextView("\u06a9\u0627\u0631\u062a \u0633\u06cc\u0646\u0645\u0627\u06cc \u0645\u0646", 16.0f, uiFactory.palette.surface, true);
                // Zero width with weight 1 lets the title take all the width the fixed-size close
                // button leaves over.
                LinearLayout.LayoutParams params = uiFactory.createLayoutParams(0, -2, 0);
                params.weight = 1.0f;
                toolbar.addView(title, params);
                toolbar.addView(UiFactory.createButton(dialog.cardStyler, "\u0628\u0633\u062a\u0646", "close", false, new ShareFileAction(dialog, 1), 4), uiFactory.createLayoutParams(84, 44, 0));
                root.addView(toolbar, uiFactory.createLayoutParams(-1, -2, 0));
                LinearLayout content = uiFactory.createColumnLayout();
                content.setPadding(uiFactory.dpToPx(18), uiFactory.dpToPx(4), uiFactory.dpToPx(18), uiFactory.dpToPx(4));
                ViewGroup formatRow = uiFactory.createRowLayout();
                // One button per CardFormat constant, in declaration order, each with weight 1, so
                // the row splits evenly; with three constants each button gets a third of the
                // width.
                for (CardFormat format : CardFormat.values()) {
                    View button = UiFactory.createButton(dialog.cardStyler, format.label, null, false, new DialogActions(dialog, 5, format), 6);
                    // Locale.ROOT keeps the lowercasing the same on every device locale, so the
                    // tag stays stable; a constant named SQUARE would be tagged
                    // "taste-format-square".
                    String lowerCase = format.name().toLowerCase(Locale.ROOT);
                    button.setTag("taste-format-".concat(lowerCase));
                    // The map keeps each button reachable by its enum value once it has been
                    // placed in the row.
                    dialog.layoutButtons.put(format, button);
                    LinearLayout.LayoutParams colParams = uiFactory.createLayoutParams(0, 40, 3);
                    colParams.weight = 1.0f;
                    formatRow.addView(button, colParams);
                }
                ViewGroup themeRow = uiFactory.createRowLayout();
                // Same layout as the format row: one equally weighted button per CardTheme
                // constant, tagged "taste-theme-" plus the lowercased name.
                for (CardTheme theme : CardTheme.values()) {
                    View button = UiFactory.createButton(dialog.cardStyler, theme.label, null, false, new DialogActions(dialog, 6, theme), 6);
                    String lowerCase = theme.name().toLowerCase(Locale.ROOT);
                    button.setTag("taste-theme-".concat(lowerCase));
                    dialog.themeButtons.put(theme, button);
                    LinearLayout.LayoutParams colParams = uiFactory.createLayoutParams(0, 40, 3);
                    colParams.weight = 1.0f;
                    themeRow.addView(button, colParams);
                }
                content.addView(formatRow, uiFactory.createLayoutParams(-1, -2, 0));
                content.addView(themeRow, uiFactory.createLayoutParams(-1, -2, 0));
                root.addView(content, uiFactory.createLayoutParams(-1, -2, 0));
                // this_with keeps the activity so the display height can be read after show().
                FrameLayout previewWrapper = new FrameLayout(this_with = dialog.activity);
                previewWrapper.setPadding(uiFactory.dpToPx(18), uiFactory.dpToPx(8), uiFactory.dpToPx(18), uiFactory.dpToPx(8));
                previewWrapper.setClipChildren(true);
                // The preview is added first at MATCH_PARENT, so it fills the wrapper and the
                // progress bar added next sits on top of it.
                previewWrapper.addView(dialog.preview, new FrameLayout.LayoutParams(-1, -1));
                // Gravity 17 (CENTER) places the 36dp progress bar over the middle of the preview.
                previewWrapper.addView(dialog.progressBar, new FrameLayout.LayoutParams(uiFactory.dpToPx(36), uiFactory.dpToPx(36), 17));
                // Zero height with weight 1 makes the preview area take whatever vertical space
                // the toolbar, pickers and footer leave.
                LinearLayout.LayoutParams previewParams = uiFactory.createLayoutParams(-1, 0, 0);
                previewParams.weight = 1.0f;
                root.addView(previewWrapper, previewParams);
                LinearLayout footer = uiFactory.createColumnLayout();
                footer.setPadding(uiFactory.dpToPx(18), uiFactory.dpToPx(5), uiFactory.dpToPx(18), uiFactory.dpToPx(16));
                TextView statusText = dialog.statusText;
                LinearLayout.LayoutParams statusParams = uiFactory.createLayoutParams(-1, -2, 0);
                statusParams.bottomMargin = uiFactory.dpToPx(8);
                footer.addView(statusText, statusParams);
                footer.addView(dialog.shareButton, uiFactory.createLayoutParams(-1, 48, 0));
                root.addView(footer, uiFactory.createLayoutParams(-1, -2, 0));
                // The content view, dismiss listener and show() all go to the Android Dialog owned
                // by the TasteCardDialog, not to a new one.
                Dialog dialogInstance = dialog.dialog;
                dialogInstance.setContentView(root);
                dialogInstance.setOnDismissListener(new DismissAction2(4, dialog));
                dialogInstance.show();
                // Window tuning happens after show(); if getWindow() returns null the sheet keeps
                // the default window settings.
                Window window = dialogInstance.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // Full width and 94% of the display height: on a 2000-pixel-tall screen the
                    // sheet is 1880 pixels high. Gravity 80 (BOTTOM) anchors it to the bottom
                    // edge, the transparent ColorDrawable lets the rounded root show through, and
                    // 0.7 dims the screen behind.
                    window.setLayout(-1, (int) (this_with.getResources().getDisplayMetrics().heightPixels * 0.94f));
                    window.setGravity(80);
                    window.setDimAmount(0.7f);
                }
                // reload() runs once the layout is attached and the dialog is visible.
                dialog.reload();
                // Recorded last, so the next mode-0 call finds and dismisses this sheet.
                $receiver.viewerState = dialog;
                return;
            }
            default: {
                // The same replace-the-previous rule as the share sheet, tracked separately in
                // $receiver.dialog.
                Dialog previousDialog = $receiver.dialog;
                if (previousDialog != null) {
                    previousDialog.dismiss();
                }
                Dialog detailDialog = new Dialog(this_with = $receiver.activity);
                // Stored before the content is built; the close button and the dismiss listener
                // below both refer to this same instance.
                $receiver.dialog = detailDialog;
                UiFactory uiFactory = $receiver.style;
                LinearLayout sheet = uiFactory.createColumnLayout();
                sheet.setTag("insights-detail");
                sheet.setLayoutDirection(1);
                sheet.setBackground(uiFactory.createStrokedBackground(uiFactory.textColor, uiFactory.backgroundColor, 24));
                sheet.setClipChildren(true);
                sheet.setClipToOutline(true);
                LinearLayout header = uiFactory.createRowLayout();
                header.setPadding(uiFactory.dpToPx(20), uiFactory.dpToPx(16), uiFactory.dpToPx(20), uiFactory.dpToPx(8));
                // The header, the scroll container and the action bar all paint
                // uiFactory.textColor as their background, so the three sections join without
                // seams.
                header.setBackgroundColor(uiFactory.textColor);
                TextView headerTitle = uiFactory.createTextView("\u0633\u06cc\u0646\u0645\u0627\u06cc \u0645\u0646", 15.0f, uiFactory.palette.surface, true);
                LinearLayout.LayoutParams headerTitleParams = uiFactory.createLayoutParams(0, -2, 0);
                headerTitleParams.weight = 1.0f;
                header.addView(headerTitle, headerTitleParams);
                header.addView(UiFactory.createButton($receiver.style, "\u0628\u0633\u062a\u0646", "close", false, new DialogDismissAction(detailDialog, 4), 4), uiFactory.createLayoutParams(88, 48, 0));
                sheet.addView(header);
                // Only the middle content scrolls; the header above and the action bar below stay
                // outside the ScrollView and remain fixed.
                ScrollView scroller = new ScrollView(this_with);
                scroller.setVerticalScrollBarEnabled(false);
                scroller.setFocusable(false);
                scroller.setClipChildren(true);
                scroller.setClipToPadding(true);
                LinearLayout rootLayout = uiFactory.createColumnLayout();
                rootLayout.setPadding(uiFactory.dpToPx(22), uiFactory.dpToPx(12), uiFactory.dpToPx(22), uiFactory.dpToPx(24));
                View logoView = new LogoView2($receiver.activity);
                LinearLayout.LayoutParams logoParams = uiFactory.createLayoutParams(108, 108, 0);
                // Gravity 1 (CENTER_HORIZONTAL) centres the 108-unit logo in the full-width
                // column.
                logoParams.gravity = 1;
                rootLayout.addView(logoView, logoParams);
                TextView tagline = UiFactory.createTextView($receiver.style, "\u0627\u06cc\u0646 \u062a\u0648\u06cc\u06cc\u060c \u0627\u0632 \u062f\u0631\u06cc\u0686\u0647\u0654 \u0633\u06cc\u0646\u0645\u0627", 11.0f, $receiver.primaryColor, false, 8);
                tagline.setGravity(17);
                LinearLayout.LayoutParams taglineParams = uiFactory.createLayoutParams(-1, -2, 0);
                taglineParams.topMargin = uiFactory.dpToPx(12);
                rootLayout.addView(tagline, taglineParams);
                ViewerPersona profile = $profile;
                TextView headline = uiFactory.createTextView("\u0627\u06cc\u0646 \u0633\u0644\u06cc\u0642\u0647\u0654 \u0645\u0646\u0647. \u0686\u0642\u062f\u0631 \u0647\u0645\u200c\u0633\u0644\u06cc\u0642\u0647\u200c\u0627\u06cc\u0645\u061f", 27.0f, uiFactory.palette.surface, true);
                headline.setGravity(17);
                headline.setLineSpacing(uiFactory.dpToPx(4), 1.0f);
                LinearLayout.LayoutParams headlineParams = uiFactory.createLayoutParams(-1, -2, 0);
                headlineParams.topMargin = uiFactory.dpToPx(10);
                rootLayout.addView(headline, headlineParams);
                TextView subtitleView = $receiver.createText(profile.subtitle, 12.0f);
                subtitleView.setGravity(17);
                LinearLayout.LayoutParams subtitleParams = uiFactory.createLayoutParams(-1, -2, 0);
                subtitleParams.topMargin = uiFactory.dpToPx(10);
                rootLayout.addView(subtitleView, subtitleParams);
                String styleText = profile.style;
                // The style badge is added only when profile.style is not blank; otherwise the
                // narrative card follows the subtitle directly.
                if (!v4.StringUtils.isBlank(styleText)) {
                    TextView styleBadge = uiFactory.createTextView(styleText, 11.0f, $receiver.primaryColor, true);
                    styleBadge.setGravity(17);
                    styleBadge.setPadding(uiFactory.dpToPx(16), uiFactory.dpToPx(8), uiFactory.dpToPx(16), uiFactory.dpToPx(8));
                    // The badge stroke colour depends on whether the palette is light.
                    styleBadge.setBackground(uiFactory.createStrokedBackground(uiFactory.palette.light ? -6441 : -13294305, 0, 30));
                    // A wrap-content width makes the badge background hug the text, and gravity 1
                    // centres that narrow badge in the column.
                    LinearLayout.LayoutParams styleBadgeParams = uiFactory.createLayoutParams(-2, -2, 0);
                    styleBadgeParams.gravity = 1;
                    styleBadgeParams.topMargin = uiFactory.dpToPx(16);
                    rootLayout.addView(styleBadge, styleBadgeParams);
                }
                LinearLayout narrativeCard = uiFactory.createColumnLayout();
                narrativeCard.setPadding(uiFactory.dpToPx(18), uiFactory.dpToPx(18), uiFactory.dpToPx(18), uiFactory.dpToPx(18));
                narrativeCard.setBackground(uiFactory.createRoundedBackground(-13950423, -15000278, 16));
                // The narrative goes through d_2.w before display, and its text colour is then
                // forced to the palette surface colour.
                TextView narrativeText = $receiver.createText(com.bumptech.glide.d_2.w(profile.narrative), 14.0f);
                narrativeText.setTag("insights-narrative");
                narrativeText.setTextColor(uiFactory.palette.surface);
                // Selectable text lets the viewer copy the narrative.
                narrativeText.setTextIsSelectable(true);
                narrativeCard.addView(narrativeText, uiFactory.createLayoutParams(-1, -2, 0));
                LinearLayout.LayoutParams narrativeCardParams = uiFactory.createLayoutParams(-1, -2, 0);
                narrativeCardParams.topMargin = uiFactory.dpToPx(24);
                rootLayout.addView(narrativeCard, narrativeCardParams);
                List genres = profile.genres;
                // An empty genre list skips the header, the subtitle and every row.
                if (!genres.isEmpty()) {
                    TextView genreHeader = uiFactory.createTextView("\u0698\u0627\u0646\u0631\u0647\u0627\u06cc \u0645\u062d\u0628\u0648\u0628 \u0645\u0646", 16.0f, uiFactory.palette.surface, true);
                    LinearLayout.LayoutParams genreHeaderParams = uiFactory.createLayoutParams(-1, -2, 0);
                    genreHeaderParams.topMargin = uiFactory.dpToPx(28);
                    rootLayout.addView(genreHeader, genreHeaderParams);
                    TextView genreSubtitle = $receiver.createText("\u0633\u0647\u0645 \u0698\u0627\u0646\u0631\u0647\u0627 \u0627\u0632 \u062a\u0645\u0627\u0634\u0627\u06cc \u0627\u06cc\u0646 \u062d\u0633\u0627\u0628", 11.0f);
                    LinearLayout.LayoutParams genreSubtitleParams = uiFactory.createLayoutParams(-1, -2, 0);
                    genreSubtitleParams.topMargin = uiFactory.dpToPx(5);
                    rootLayout.addView(genreSubtitle, genreSubtitleParams);
                    Iterator genreIterator = genres.iterator();
                    int index = 0;
                    while (genreIterator.hasNext()) {
                        Object next = genreIterator.next();
                        int nextIndex = index + 1;
                        // index turns negative only when the int counter wraps around past its
                        // maximum; throwIndexOverflow handles that case, and throw null ends the
                        // branch if that call ever returns.
                        if (index < 0) {
                            g4.CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        ViewerGenre genre = (ViewerGenre) next;
                        ViewGroup genreRow = uiFactory.createRowLayout();
                        // Only the first genre is bold and uses primaryColor for its percentage;
                        // for example, with genres A at 40 and B at 25, A's row is emphasised and
                        // B's is plain with secondaryColor.
                        TextView namedGenre = uiFactory.createTextView(genre.name, 13.0f, uiFactory.palette.surface, index == 0);
                        LinearLayout.LayoutParams namedGenreParams = uiFactory.createLayoutParams(0, -2, 0);
                        namedGenreParams.weight = 1.0f;
                        genreRow.addView(namedGenre, namedGenreParams);
                        // The percentage is formatted by formatPercent with a fixed suffix
                        // character appended, and it sits at the row's far side because the name
                        // has weight 1.
                        TextView genrePercent = UiFactory.createTextView($receiver.style, g4.CollectionUtils.formatPercent(genre.percentage) + '\u066a', 12.0f, index == 0 ? $receiver.primaryColor : uiFactory.secondaryColor, false, 8);
                        genreRow.addView(genrePercent);
                        LinearLayout.LayoutParams genreRowParams = uiFactory.createLayoutParams(-1, -2, 0);
                        genreRowParams.topMargin = uiFactory.dpToPx(16);
                        rootLayout.addView(genreRow, genreRowParams);
                        // Genre tracks use one colour and mode 0, unlike the two-colour ratio bar
                        // below.
                        View genreTrack = $receiver.createBar(genre.percentage, uiFactory.accentColor, null, 0);
                        genreTrack.setTag("insights-genre-track");
                        LinearLayout.LayoutParams genreTrackParams = uiFactory.createLayoutParams(-1, 6, 0);
                        genreTrackParams.topMargin = uiFactory.dpToPx(8);
                        rootLayout.addView(genreTrack, genreTrackParams);
                        index = nextIndex;
                    }
                }
                // The ratio section is always shown, even when both ratios are zero.
                TextView ratioHeader = uiFactory.createTextView("\u06cc\u06a9 \u0641\u06cc\u0644\u0645\u060c \u06cc\u0627 \u0642\u0633\u0645\u062a \u0628\u0639\u062f\u06cc\u061f", 16.0f, uiFactory.palette.surface, true);
                LinearLayout.LayoutParams ratioHeaderParams = uiFactory.createLayoutParams(-1, -2, 0);
                ratioHeaderParams.topMargin = uiFactory.dpToPx(28);
                rootLayout.addView(ratioHeader, ratioHeaderParams);
                double movieRatio = profile.movieRatio;
                InsightsCard insightsScreen = $receiver;
                int trackColor = uiFactory.accentColor;
                int seriesColor = insightsScreen.accentColor;
                // The movie share is drawn in the factory accent colour and the series share in
                // the card's own accentColor, with mode 1.
                View ratioBar = insightsScreen.createBar(movieRatio, trackColor, seriesColor, 1);
                String movieText = g4.CollectionUtils.formatPercent(profile.movieRatio);
                double seriesRatio = profile.seriesRatio;
                String seriesText = g4.CollectionUtils.formatPercent(seriesRatio);
                // The accessibility description joins both formatted ratios, because the bar
                // itself carries no text.
                ratioBar.setContentDescription("\u0641\u06cc\u0644\u0645 " + movieText + " \u062f\u0631\u0635\u062f\u060c \u0633\u0631\u06cc\u0627\u0644 " + seriesText + " \u062f\u0631\u0635\u062f");
                // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so screen readers announce the bar and its
                // description.
                ratioBar.setImportantForAccessibility(1);
                ratioBar.setTag("insights-ratio");
                LinearLayout.LayoutParams ratioBarParams = uiFactory.createLayoutParams(-1, 10, 0);
                ratioBarParams.topMargin = uiFactory.dpToPx(16);
                rootLayout.addView(ratioBar, ratioBarParams);
                ViewGroup ratioRow = uiFactory.createRowLayout();
                // With weight 1 the movie label fills the row, which pushes the series label to
                // the far side, matching the two ends of the ratio bar.
                TextView movieLabel = uiFactory.createTextView("\u0641\u06cc\u0644\u0645  " + g4.CollectionUtils.formatPercent(profile.movieRatio) + "\u066a", 12.0f, $receiver.primaryColor, true);
                LinearLayout.LayoutParams movieLabelParams = uiFactory.createLayoutParams(0, -2, 0);
                movieLabelParams.weight = 1.0f;
                ratioRow.addView(movieLabel, movieLabelParams);
                ratioRow.addView(uiFactory.createTextView("\u0633\u0631\u06cc\u0627\u0644  " + g4.CollectionUtils.formatPercent(seriesRatio) + "\u066a", 12.0f, seriesColor, true));
                LinearLayout.LayoutParams ratioRowParams = uiFactory.createLayoutParams(-1, -2, 0);
                ratioRowParams.topMargin = uiFactory.dpToPx(10);
                rootLayout.addView(ratioRow, ratioRowParams);
                List titles = profile.topTitles;
                // An empty topTitles list skips the whole ranked section.
                if (!titles.isEmpty()) {
                    TextView titlesHeader = uiFactory.createTextView("\u0642\u0635\u0647\u200c\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0647\u0645\u0631\u0627\u0647\u062a \u0628\u0648\u062f\u0646\u062f", 16.0f, uiFactory.palette.surface, true);
                    LinearLayout.LayoutParams titlesHeaderParams = uiFactory.createLayoutParams(-1, -2, 0);
                    titlesHeaderParams.topMargin = uiFactory.dpToPx(28);
                    rootLayout.addView(titlesHeader, titlesHeaderParams);
                    Iterator titleIterator = titles.iterator();
                    int titlePosition = 0;
                    while (titleIterator.hasNext()) {
                        Object next = titleIterator.next();
                        // rank is one-based: the first title shows 1, the second 2.
                        int rank = titlePosition + 1;
                        if (titlePosition < 0) {
                            g4.CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        ViewerTitle title = (ViewerTitle) next;
                        ViewGroup titleRow = uiFactory.createRowLayout();
                        titleRow.setPadding(0, uiFactory.dpToPx(14), 0, uiFactory.dpToPx(14));
                        TextView rankView = uiFactory.createTextView(v4.StringUtils.padWith(UiFactory.valueToString(Integer.valueOf(rank)), '\u06f0'), 23.0f, $receiver.primaryColor, true);
                        titleRow.addView(rankView, uiFactory.createLayoutParams(40, -2, 0));
                        LinearLayout titleBody = uiFactory.createColumnLayout();
                        titleBody.addView(uiFactory.createTextView(title.name, 14.0f, uiFactory.palette.surface, true), uiFactory.createLayoutParams(-1, -2, 0));
                        // The meta line picks one of two labels from title.series, then adds the
                        // minutes value.
                        TextView titleMeta = $receiver.createText((title.series ? "\u0633\u0631\u06cc\u0627\u0644" : "\u0641\u06cc\u0644\u0645") + " \u00b7 " + UiFactory.valueToString(title.minutes) + " \u062f\u0642\u06cc\u0642\u0647 \u0647\u0645\u0631\u0627\u0647\u06cc", 11.0f);
                        LinearLayout.LayoutParams titleMetaParams = uiFactory.createLayoutParams(-1, -2, 0);
                        titleMetaParams.topMargin = uiFactory.dpToPx(6);
                        titleBody.addView(titleMeta, titleMetaParams);
                        LinearLayout.LayoutParams titleBodyParams = uiFactory.createLayoutParams(0, -2, 0);
                        titleBodyParams.weight = 1.0f;
                        titleRow.addView(titleBody, titleBodyParams);
                        rootLayout.addView(titleRow, uiFactory.createLayoutParams(-1, -2, 0));
                        titlePosition = rank;
                    }
                }
                // The footnote is added unconditionally at the end of the scrolling column.
                TextView footnote = $receiver.createText("\u0627\u06cc\u0646 \u062f\u0627\u0633\u062a\u0627\u0646 \u0627\u0632 \u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0647\u0627\u06cc \u0647\u0645\u06cc\u0646 \u062d\u0633\u0627\u0628 \u062f\u0631 \u06f3\u06f0 \u0631\u0648\u0632 \u06af\u0630\u0634\u062a\u0647 \u0634\u06a9\u0644 \u06af\u0631\u0641\u062a\u0647 \u0648 \u0628\u0627 \u062a\u0645\u0627\u0634\u0627\u06cc \u062a\u0648 \u062a\u063a\u06cc\u06cc\u0631 \u0645\u06cc\u200c\u06a9\u0646\u062f.", 11.0f);
                footnote.setGravity(17);
                LinearLayout.LayoutParams footnoteParams = uiFactory.createLayoutParams(-1, -2, 0);
                footnoteParams.topMargin = uiFactory.dpToPx(24);
                rootLayout.addView(footnote, footnoteParams);
                // A wrap-content height lets the column grow past the viewport so the ScrollView
                // has something to scroll.
                scroller.addView(rootLayout, new FrameLayout.LayoutParams(-1, -2));

                FrameLayout scrollContainer = new FrameLayout(this_with);
                scrollContainer.setBackground(new ColorDrawable(uiFactory.textColor));
                scrollContainer.setClipChildren(true);
                scrollContainer.setClipToPadding(true);
                scrollContainer.setClipToOutline(true);
                scrollContainer.addView(scroller, new FrameLayout.LayoutParams(-1, -1));
                // Zero height with weight 1 gives the scrolling area all the height left between
                // the header and the action bar.
                LinearLayout.LayoutParams scrollContainerParams = uiFactory.createLayoutParams(-1, 0, 0);
                scrollContainerParams.weight = 1.0f;
                sheet.addView(scrollContainer, scrollContainerParams);

                LinearLayout actionBar = uiFactory.createColumnLayout();
                actionBar.setPadding(uiFactory.dpToPx(20), uiFactory.dpToPx(12), uiFactory.dpToPx(20), uiFactory.dpToPx(16));
                actionBar.setBackgroundColor(uiFactory.textColor);
                // The button's action is a new mode-0 InsightsDialogs for the same card and
                // profile, which leads from this sheet to the share sheet.
                View shareButton = uiFactory.createButton("\u0633\u0627\u062e\u062a \u06a9\u0627\u0631\u062a \u0633\u0644\u06cc\u0642\u0647\u200c\u0627\u0645", "share", true, new InsightsDialogs($receiver, $profile, 0));
                shareButton.setTag("insights-share");
                actionBar.addView(shareButton, uiFactory.createLayoutParams(-1, 50, 0));
                sheet.addView(actionBar, uiFactory.createLayoutParams(-1, -2, 0));

                Dialog dialogInstance = detailDialog;
                dialogInstance.setContentView(sheet);
                // The dismiss listener receives both the card and this dialog instance.
                dialogInstance.setOnDismissListener(new DismissListener2($receiver, 2, dialogInstance));
                dialogInstance.show();
                Window window2 = dialogInstance.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                    // Same window tuning as the share sheet but at 93%: a 2000-pixel-tall display
                    // gives a 1860-pixel sheet.
                    window2.setLayout(-1, (int) (this_with.getResources().getDisplayMetrics().heightPixels * 0.93f));
                    window2.setGravity(80);
                    window2.setDimAmount(0.7f);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch ($fallbackMode) {
            case 0:
                show();
                return unit;
            default:
                show();
                return unit;
        }
    }
}

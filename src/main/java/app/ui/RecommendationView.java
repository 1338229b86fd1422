/*
 * Serves two unrelated roles, chosen by which constructor runs and recorded in kind. The
 * movie-list constructor builds a hidden, right-to-left overlay: a header with a back button, a
 * horizontal row of focusable cards with one per JSON movie, and a footer with key hints and a
 * position counter. Each card's focus and click behaviour is delegated to CardFocusListener and
 * ClickHandler. The profile constructor builds nothing; its dispatchKeyEvent turns number keys
 * into digits of a four-digit code on the ProfileAuthScreen host, while kind 0 passes keys to the
 * normal LinearLayout handling.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.fragment.app.j_2;

import arrays.ArrayUtils;
import collections.CollectionUtils;
import com.bumptech.glide.d_2;
import runtime.Intrinsics;
import stdlib.StdlibHelpers;
import text.NumberUtils;
import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RecommendationView extends LinearLayout {

    public static final int DEFAULT_KIND = 0;

    /* 0: recommendations overlay, 1: key handling for the profile code screen. */
    public final int kind;

    /* ViewFactory for kind 0, ProfileAuthScreen for kind 1. */
    public final Object host;

    public RecommendationView(Activity activity, List<JSONObject> list, PlayerTask playerTask, j_2 openAction) {
        super(activity);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list, "movies");
        this.host = new ViewFactory(activity);
        // Vertical orientation, right-to-left layout direction and GONE visibility make the
        // overlay start hidden; the unclipped children and padding below let children draw outside
        // their own bounds.
        setOrientation(1);
        setLayoutDirection(1);
        setVisibility(8);
        setClipChildren(false);
        setClipToPadding(false);
        setPadding(((ViewFactory) this.host).dpToPx(36), ((ViewFactory) this.host).dpToPx(42), ((ViewFactory) this.host).dpToPx(36), ((ViewFactory) this.host).dpToPx(20));
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, -653784044, -100135916, -16249836}));
        setElevation(((ViewFactory) this.host).dpToPx(20));
        int color = ((ViewFactory) this.host).borderColor;
        ViewFactory factory = (ViewFactory) this.host;
        // Starts empty; the first card sets it to "1 از N", and CardFocusListener receives it for
        // every card.
        final TextView counterLabel = ViewFactory.createLabel$default(factory, "", 11.0f, color, false, 8);
        // The same back button becomes the up-focus target of every card and, once a first card
        // exists, points its own down focus at that card.
        final Button backButton = ViewFactory.createActionButton$default(factory, "تماشای تیتراژ", "back", false, playerTask, 4);
        backButton.setId(View.generateViewId());
        backButton.setContentDescription("بستن پیشنهادها و تماشای تیتراژ");
        backButton.setBackground(factory.createStrokedBackground(1713251633, 1434224538, 24));
        backButton.setPadding(factory.dpToPx(20), factory.dpToPx(8), factory.dpToPx(20), factory.dpToPx(8));
        backButton.setOnFocusChangeListener(new FocusStyleListener(backButton, 11, this));
        LinearLayout headerColumn = factory.createColumnLayout();
        headerColumn.addView(factory.createTextView("هنوز وقت\u0650 یک فیلم دیگه\u200cست", 12.0f, factory.accentColor, true));
        TextView titleLabel = ViewFactory.createLabel$default(factory, "تماشای بعدی شما", 25.0f, 0, true, 4);
        LinearLayout.LayoutParams titleParams = factory.createLayoutParams(-1, -2, 0);
        titleParams.topMargin = factory.dpToPx(5);
        headerColumn.addView(titleLabel, titleParams);
        LinearLayout headerRow = factory.createRowLayout();
        // Zero width with weight 1 lets the title column take all the space the button does not
        // use.
        headerRow.addView(headerColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
        headerRow.addView(backButton, factory.createLayoutParams(-2, 42, 0));
        addView(headerRow, factory.createLayoutParams(-1, -2, 0));
        TextView subtitleLabel = ViewFactory.createLabel$default(factory, "فیلم\u200cهایی شبیه به آنچه تماشا کردید", 12.0f, -4077614, false, 8);
        LinearLayout.LayoutParams subtitleParams = factory.createLayoutParams(-1, -2, 0);
        subtitleParams.topMargin = factory.dpToPx(7);
        subtitleParams.bottomMargin = factory.dpToPx(12);
        addView(subtitleLabel, subtitleParams);
        LinearLayout cardRow = factory.createRowLayout();
        cardRow.setPadding(factory.dpToPx(8), factory.dpToPx(8), factory.dpToPx(8), factory.dpToPx(10));
        // Index counts cards so the first can be tagged and each CardFocusListener knows its
        // position; the negative check guards against int overflow on huge lists.
        int index = 0;
        for (Object element : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                StdlibHelpers.throwIndexOverflow();
                throw null;
            }
            // Image sources in priority order: bg_poster, then image_background, then
            // ViewFactory.getPosterUrl.
            String[] imageCandidates = new String[3];
            final JSONObject movie = (JSONObject) element;
            FrameLayout card = new FrameLayout(activity);
            card.setId(View.generateViewId());
            card.setFocusable(true);
            card.setClickable(true);
            card.setClipToOutline(true);
            card.setBackground(factory.createStrokedBackground(factory.placeholderColor, factory.backgroundColor, 14));
            card.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            card.setContentDescription(ViewFactory.getItemTitle(movie) + "، مشاهده\u0654 فیلم");
            card.setNextFocusUpId(backButton.getId());
            imageCandidates[0] = movie.optString("bg_poster");
            imageCandidates[1] = movie.optString("image_background");
            imageCandidates[2] = ViewFactory.getPosterUrl(movie);
            // First image URL that is neither blank nor the literal "null".
            String posterUrl = null;
            for (Object candidateElement : ArrayUtils.asList(imageCandidates)) {
                String candidate = (String) candidateElement;
                if (!StringUtils.isBlank(candidate) && !Intrinsics.areEqual(candidate, "null")) {
                    posterUrl = candidate;
                    break;
                }
            }
            // With no usable candidate the poster view gets an empty URL rather than null.
            if (posterUrl == null) {
                posterUrl = "";
            }
            final ImageView posterView = factory.createPosterImageView(posterUrl, 14);
            card.addView(posterView, new FrameLayout.LayoutParams(-1, -1));
            // Gradient overlay sits above the poster and below the text column added next, since
            // FrameLayout draws children in insertion order.
            View view = new View(activity);
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{805767696, 268896784, -435746288, -16315888}));
            card.addView(view, new FrameLayout.LayoutParams(-1, -1));
            LinearLayout infoColumn = factory.createColumnLayout();
            infoColumn.setPadding(factory.dpToPx(14), 0, factory.dpToPx(14), factory.dpToPx(13));
            TextView movieTitleLabel = ViewFactory.createLabel$default(factory, ViewFactory.getItemTitle(movie), 15.0f, 0, true, 4);
            movieTitleLabel.setMaxLines(1);
            movieTitleLabel.setEllipsize(TextUtils.TruncateAt.END);
            infoColumn.addView(movieTitleLabel, factory.createLayoutParams(-1, -2, 0));
            // Years of "null" or "0" are treated as missing and become an empty string.
            String year = movie.optString("year");
            if (Intrinsics.areEqual(year, "null") || Intrinsics.areEqual(year, "0")) {
                year = null;
            }
            if (year == null) {
                year = "";
            }
            // Blank parts are dropped before joining with "  •  ", so no separator is left beside
            // an empty part.
            ArrayList<String> metaParts = new ArrayList<>();
            for (Object part : StdlibHelpers.listOf(new String[]{"فیلم", d_2.w(year)})) {
                if (!StringUtils.isBlank((String) part)) {
                    metaParts.add((String) part);
                }
            }
            TextView metaLabel = ViewFactory.createLabel$default(factory, CollectionUtils.joinToString$default(metaParts, "  •  ", null, null, null, 62), 10.0f, -4077614, false, 8);
            LinearLayout.LayoutParams metaParams = factory.createLayoutParams(-1, -2, 0);
            metaParams.topMargin = factory.dpToPx(5);
            infoColumn.addView(metaLabel, metaParams);
            // Gravity 80 (BOTTOM) pins the title and meta column to the card's lower edge.
            card.addView(infoColumn, new FrameLayout.LayoutParams(-1, -2, 80));
            // imdb_rating wins; if that key is absent, the value of imdb is used instead.
            String rating = movie.optString("imdb_rating", movie.optString("imdb"));
            Intrinsics.checkNotNull(rating);
            Double ratingValue = NumberUtils.toDoubleOrNull(rating);
            // The star tag appears only for a positive number: "7.4" shows it, while "0", "" or
            // non-numeric text such as "N/A" do not.
            if ((ratingValue != null ? ratingValue.doubleValue() : 0.0d) > 0.0d) {
                TextView ratingTag = factory.createTagView(factory.dividerColor, rating, "star");
                // 8388659 is TOP|START, placing the rating in the top start corner; the play tag
                // below uses 8388661, TOP|END.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
                layoutParams.topMargin = factory.dpToPx(12);
                layoutParams.setMarginStart(factory.dpToPx(12));
                card.addView(ratingTag, layoutParams);
            }
            final TextView playTag = factory.createTagView(-1, "مشاهده\u0654 فیلم", "play");
            int accent = factory.accentColor;
            playTag.setBackground(factory.createStrokedBackground(accent, accent, 16));
            // The play tag starts fully transparent and is handed to CardFocusListener with the
            // card's other views.
            playTag.setAlpha(0.0f);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2, 8388661);
            layoutParams2.topMargin = factory.dpToPx(12);
            layoutParams2.setMarginEnd(factory.dpToPx(12));
            card.addView(playTag, layoutParams2);
            card.setOnFocusChangeListener(new CardFocusListener(card, this, posterView, playTag, counterLabel, index, list, backButton));
            card.setOnClickListener(new ClickHandler(openAction, 4, movie));
            // Only the first card is tagged, linked as the back button's down-focus target, and
            // used to seed the counter, e.g. "1 از 5" for five movies.
            if (index == 0) {
                card.setTag("first_recommendation");
                backButton.setNextFocusDownId(card.getId());
                counterLabel.setText(ViewFactory.valueToString(Integer.valueOf(1)) + " از " + ViewFactory.valueToString(Integer.valueOf(list.size())));
            }
            // Each card is given size arguments 236 by 154, with an end margin separating it from
            // the next.
            ViewGroup.MarginLayoutParams cardParams = factory.createLayoutParams(236, 154, 0);
            cardParams.setMarginEnd(factory.dpToPx(14));
            cardRow.addView(card, cardParams);
            index = nextIndex;
        }
        // Cards sit in a horizontal scroller with no scrollbar; clipping is off so content near
        // the edges is not cut.
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(activity);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.setClipChildren(false);
        horizontalScrollView.setClipToPadding(false);
        horizontalScrollView.addView(cardRow);
        addView(horizontalScrollView, factory.createLayoutParams(-1, -2, 0));
        LinearLayout footerRow = factory.createRowLayout();
        // Hint text takes the remaining width, leaving the counter at the row's end.
        footerRow.addView(ViewFactory.createLabel$default(factory, "انتخاب با ◀ ▶     •     بستن با بازگشت", 10.0f, factory.borderColor, false, 8), new LinearLayout.LayoutParams(0, -2, 1.0f));
        footerRow.addView(counterLabel);
        LinearLayout.LayoutParams footerParams = factory.createLayoutParams(-1, -2, 0);
        footerParams.topMargin = factory.dpToPx(8);
        addView(footerRow, footerParams);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Kind 0 has no custom key handling and defers wholly to LinearLayout.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(event, "event");
                ProfileAuthScreen profileAuthScreen = (ProfileAuthScreen) this.host;
                // Outside code entry every key passes through unchanged.
                if (profileAuthScreen.showingCodeEntry) {
                    // Example: key code 12 maps to digit 5 (12 - 7), and numpad code 149 also maps
                    // to 5 (149 - 144).
                    int keyCode = event.getKeyCode();
                    // Number row (7..16) and numpad (144..153) keys map to digits; 67 is delete.
                    Integer digit = (7 <= keyCode && keyCode < 17) ? Integer.valueOf(event.getKeyCode() - 7) : (144 <= keyCode && keyCode < 154) ? Integer.valueOf(event.getKeyCode() - 144) : null;
                    // Digit and delete keys are consumed in every case, including key-up events
                    // and while busy, so they never reach the default handling.
                    if (digit != null || event.getKeyCode() == 67) {
                        // Changes happen only on the press (action 0, ACTION_DOWN) and only when
                        // the screen is not busy.
                        if (event.getAction() == 0 && !profileAuthScreen.busy) {
                            // A null digit here means the delete key, which calls clearCodeInput
                            // on the host rather than removing one character.
                            if (digit == null) {
                                ProfileAuthScreen.clearCodeInput(profileAuthScreen);
                                return true;
                            }
                            String digitText = digit.toString();
                            if (profileAuthScreen.busy) {
                                return true;
                            }
                            OtpEditText otpEditText = profileAuthScreen.codeInput;
                            // A digit is appended only while fewer than 4 characters are entered,
                            // and the invalid mark is cleared; a fifth digit is consumed without
                            // effect.
                            if (otpEditText != null && otpEditText.getText().length() < 4) {
                                otpEditText.append(digitText);
                                otpEditText.setInvalid(false);
                                return true;
                            }
                        }
                        return true;
                    }
                }
                return super.dispatchKeyEvent(event);
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Builds no children; this instance only routes key events to the given ProfileAuthScreen.
     */
    public RecommendationView(ProfileAuthScreen profileAuthScreen, m_2 activity) {
        super(activity);
        this.kind = 1;
        this.host = profileAuthScreen;
    }
}

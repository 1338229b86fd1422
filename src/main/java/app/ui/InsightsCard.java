/*
 * Builds a rounded, gradient-backed card that shows viewer insights in one of three states: a
 * loading message, a retry prompt with a button, or the bound insights. Each state method calls
 * addSection, which removes all children, rebuilds the shared header row and returns a fresh
 * column to fill, so the state method that ran last decides the content. The constructor picks
 * light or dark colors from the ViewFactory palette and starts in the loading state. bindInsights
 * changes its text and button depending on whether a persona is present, and createBar builds a
 * two-part percentage bar.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import e4.Intrinsics;
import o4.Function0;

public final class InsightsCard extends LinearLayout {
    public final Activity activity;
    public final int accentColor;
    public Dialog dialog;
    public final Function0 onAction;
    public final int primaryColor;
    public final ViewFactory style;
    public TasteCardDialog viewerState;

    public static final int $stable = 0;

    public InsightsCard(ComponentActivity activity, SettingsAction onAction) {
        super(activity);
        this.activity = activity;
        this.onAction = onAction;
        ViewFactory viewFactory = new ViewFactory(activity);
        this.style = viewFactory;
        ThemeColors themeColors = viewFactory.palette;
        boolean light = themeColors.light;
        // Both colors have a light and a dark variant, chosen once from the palette's light flag;
        // the header title uses primaryColor.
        this.primaryColor = light ? -6603488 : -16483;
        this.accentColor = light ? -9420107 : -3822337;
        ViewFactory style = viewFactory;
        // Orientation 1 is vertical and layout direction 1 is right-to-left, so children stack top
        // to bottom and rows lay out from the right.
        setOrientation(1);
        setLayoutDirection(1);
        setTag("viewer-insights-card");
        setPadding(style.dpToPx(20), style.dpToPx(20), style.dpToPx(20), style.dpToPx(18));
        // The light palette uses a two-stop gradient and the dark one a three-stop gradient, both
        // running from top-right to bottom-left.
        GradientDrawable gradientDrawable = light ?
                new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{-3610, -791041}) :
                new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{-13032161, -14607567, -15198174});
        // A 22dp corner radius and a 1dp border, whose color also follows the light flag.
        gradientDrawable.setCornerRadius(style.dpToPx(22));
        gradientDrawable.setStroke(style.dpToPx(1), (int) (light ? -1651267L : -10468296L));
        setBackground(gradientDrawable);
        // The card starts in the loading state and stays there until another state method replaces
        // it.
        addLoadingView();
    }

    public final TextView createText(String text, float textSize) {
        // Labels are drawn in borderColor with 5dp of extra spacing between lines.
        TextView textView = ViewFactory.createLabel(this.style, text, textSize, this.style.borderColor, false, 8);
        ViewFactory viewFactory = this.style;
        textView.setLineSpacing(viewFactory.dpToPx(5), 1.0f);
        return textView;
    }

    public final void addRetryButton() {
        // addSection clears the card first, so the retry state replaces any loading or insights
        // content.
        LinearLayout layoutAddSection = addSection();
        ViewFactory viewFactory = this.style;
        layoutAddSection.addView(viewFactory.createTextView("داستانت منتظرته", 22.0f, viewFactory.palette.surface, true));
        TextView textViewCreateText = createText("فعلاً نتوانستیم تحلیلت را دریافت کنیم. کمی بعد دوباره سر بزن.", 13.0f);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = this.style.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams.topMargin = this.style.dpToPx(10);
        layoutAddSection.addView(textViewCreateText, layoutParamsCreateLayoutParams);
        // The click handler is an androidx.lifecycle.j0_2 of kind 11 bound to this card, and the
        // insights-retry tag sets the button apart.
        View buttonCreateActionButton = ViewFactory.createActionButton(this.style, "دریافت دوبارهٔ تحلیل", "refresh", false, new androidx.lifecycle.j0_2(11, this), 4);
        buttonCreateActionButton.setTag("insights-retry");
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams2 = this.style.createLayoutParams(-1, 48, 0);
        layoutParamsCreateLayoutParams2.topMargin = this.style.dpToPx(16);
        layoutAddSection.addView(buttonCreateActionButton, layoutParamsCreateLayoutParams2);
    }

    public final void addLoadingView() {
        LinearLayout layoutAddSection = addSection();
        ViewFactory viewFactory = this.style;
        layoutAddSection.addView(viewFactory.createTextView("هر انتخابت، یک داستان", 22.0f, viewFactory.palette.surface, true));
        LinearLayout layoutCreateRowLayout = this.style.createRowLayout();
        ProgressBar progressBar = new ProgressBar(this.activity);
        progressBar.setIndeterminate(true);
        // The indeterminate spinner sits at the start of the row with a 10dp end margin, and the
        // text takes the remaining width through weight 1.
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = this.style.createLayoutParams(18, 18, 0);
        ViewFactory viewFactory2 = this.style;
        layoutParamsCreateLayoutParams.setMarginEnd(viewFactory2.dpToPx(10));
        layoutCreateRowLayout.addView(progressBar, layoutParamsCreateLayoutParams);
        TextView textViewCreateText = createText("داریم داستان سلیقه‌ات را می‌خوانیم…", 12.0f);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams2 = this.style.createLayoutParams(0, -2, 0);
        layoutParamsCreateLayoutParams2.weight = 1.0f;
        layoutCreateRowLayout.addView(textViewCreateText, layoutParamsCreateLayoutParams2);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams3 = this.style.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams3.topMargin = this.style.dpToPx(16);
        layoutAddSection.addView(layoutCreateRowLayout, layoutParamsCreateLayoutParams3);
    }

    /**
     * The bar's two children share a total weight of 100: the fill gets clamped and the remainder
     * gets 100 minus clamped, each with zero width, so the weights alone set the split. With
     * clamped at 30, the fill takes 30% of the width and the rest 70%; at 0 only the remainder
     * view is added, and at 100 only the fill. layoutDirection decides which side the fill starts
     * from.
     */
    public final LinearLayout createBar(double percent, int fillColor, Integer restColor, int layoutDirection) {
        ViewFactory viewFactory = this.style;
        LinearLayout linearLayoutCreateRowLayout = this.style.createRowLayout();
        linearLayoutCreateRowLayout.setLayoutDirection(layoutDirection);
        int color = viewFactory.backgroundColor;
        linearLayoutCreateRowLayout.setBackground(viewFactory.createStrokedBackground(color, color, 8));
        linearLayoutCreateRowLayout.setClipToOutline(true);
        // Fill and stroke both use backgroundColor, clipping to the outline keeps the square
        // children inside the rounded shape, and value 2 marks the bar as not important for
        // accessibility.
        linearLayoutCreateRowLayout.setImportantForAccessibility(2);
        float value = (float) percent;
        float clamped = Intrinsics.l(value, 0.0f, 100.0f);
        Activity activity = this.activity;
        if (clamped > 0.0f) {
            View view = new View(activity);
            view.setBackgroundColor(fillColor);
            linearLayoutCreateRowLayout.addView(view, new LinearLayout.LayoutParams(0, -1, clamped));
        }
        if (clamped < 100.0f) {
            View view2 = new View(activity);
            // With a null restColor, the remainder view has no background, so the row's own
            // background shows through.
            if (restColor != null) {
                view2.setBackgroundColor(restColor.intValue());
            }
            linearLayoutCreateRowLayout.addView(view2, new LinearLayout.LayoutParams(0, -1, 100.0f - clamped));
        }
        return linearLayoutCreateRowLayout;
    }

    public final LinearLayout addSection() {
        // Removes every child, including any earlier section, then adds the header row with a
        // fresh column below it; callers put their content into the returned column.
        removeAllViews();
        ViewFactory viewFactory = this.style;
        LinearLayout linearLayoutCreateRowLayout = this.style.createRowLayout();
        TextView textViewCreateTextView = this.style.createTextView("سینمای من", 12.0f, this.primaryColor, true);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = this.style.createLayoutParams(0, -2, 0);
        layoutParamsCreateLayoutParams.weight = 1.0f;
        linearLayoutCreateRowLayout.addView(textViewCreateTextView, layoutParamsCreateLayoutParams);
        // The header row pairs a weighted title on the start side with a small period label at the
        // end.
        linearLayoutCreateRowLayout.addView(ViewFactory.createLabel(viewFactory, "۳۰ روز اخیر", 10.0f, viewFactory.borderColor, false, 8));
        addView(linearLayoutCreateRowLayout, this.style.createLayoutParams(-1, -2, 0));
        LinearLayout linearLayoutCreateColumnLayout = viewFactory.createColumnLayout();
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams2 = this.style.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams2.topMargin = viewFactory.dpToPx(16);
        addView(linearLayoutCreateColumnLayout, layoutParamsCreateLayoutParams2);
        return linearLayoutCreateColumnLayout;
    }

    public final void bindInsights(ViewerInsights viewerInsights) {
        LinearLayout linearLayoutAddSection = addSection();
        ViewFactory viewFactory = this.style;
        LinearLayout linearLayoutCreateRowLayout = viewFactory.createRowLayout();
        LinearLayout linearLayoutCreateColumnLayout = viewFactory.createColumnLayout();
        ViewerPersona viewerPersona = viewerInsights.persona;
        // The headline text depends only on whether viewerInsights.persona is null.
        TextView textViewCreateTextView = viewFactory.createTextView(viewerPersona == null ? "قصهٔ تو از اینجا شروع می‌شود" : "این سلیقهٔ منه. چقدر هم‌سلیقه‌ایم؟", 23.0f, viewFactory.palette.surface, true);
        textViewCreateTextView.setTag("insights-headline");
        textViewCreateTextView.setLineSpacing(viewFactory.dpToPx(4), 1.0f);
        linearLayoutCreateColumnLayout.addView(textViewCreateTextView, viewFactory.createLayoutParams(-1, -2, 0));
        // The persona's trinity text becomes the subtitle; a fixed fallback is used when there is
        // no persona or trinity is null.
        String stateLabel = viewerPersona != null ? viewerPersona.trinity : null;
        if (stateLabel == null) {
            stateLabel = "هنوز برای شناخت سلیقه‌ات زود است";
        }
        TextView textViewCreateText = createText(stateLabel, 12.0f);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = viewFactory.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams.topMargin = viewFactory.dpToPx(9);
        linearLayoutCreateColumnLayout.addView(textViewCreateText, layoutParamsCreateLayoutParams);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams2 = viewFactory.createLayoutParams(0, -2, 0);
        layoutParamsCreateLayoutParams2.weight = 1.0f;
        linearLayoutCreateRowLayout.addView(linearLayoutCreateColumnLayout, layoutParamsCreateLayoutParams2);
        // A 72 by 88 LogoView2 sits beside the text column with a 12dp start margin, while the
        // column takes the remaining width through weight 1.
        LogoView2 logoView2 = new LogoView2(this.activity);
        ViewGroup.MarginLayoutParams layoutParamsCreateLayoutParams3 = viewFactory.createLayoutParams(72, 88, 0);
        layoutParamsCreateLayoutParams3.setMarginStart(viewFactory.dpToPx(12));
        linearLayoutCreateRowLayout.addView(logoView2, layoutParamsCreateLayoutParams3);
        linearLayoutAddSection.addView(linearLayoutCreateRowLayout, viewFactory.createLayoutParams(-1, -2, 0));
        View viewCreateTextView;
        int buttonHeight;
        // Without a persona the card shows an explanatory paragraph at wrapped height; with one it
        // adds a prompt line and a button of height 50 that opens InsightsDialogs of kind 1 for
        // that persona.
        if (viewerPersona == null) {
            viewCreateTextView = createText("با تماشای فیلم و سریال، سلیقهٔ سینمایی‌ات کم‌کم شکل می‌گیرد. دفعهٔ بعد همین‌جا منتظرته.", 13.0f);
            buttonHeight = -2;
        } else {
            TextView textViewCreateText2 = createText("انتخاب‌هایت از تو چه می‌گویند؟", 12.0f);
            LinearLayout.LayoutParams layoutParamsCreateLayoutParams4 = viewFactory.createLayoutParams(-1, -2, 0);
            layoutParamsCreateLayoutParams4.topMargin = viewFactory.dpToPx(12);
            linearLayoutAddSection.addView(textViewCreateText2, layoutParamsCreateLayoutParams4);
            viewCreateTextView = viewFactory.createButton("داستان سلیقه‌ام را بخوانم", "star", true, new InsightsDialogs(this, viewerPersona, 1));
            viewCreateTextView.setTag("insights-open");
            buttonHeight = 50;
        }
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams5 = viewFactory.createLayoutParams(-1, buttonHeight, 0);
        layoutParamsCreateLayoutParams5.topMargin = viewFactory.dpToPx(14);
        linearLayoutAddSection.addView(viewCreateTextView, layoutParamsCreateLayoutParams5);
        TextView textViewCreateText3 = createText("بر اساس تماشای این حساب در ۳۰ روز گذشته", 10.0f);
        // Gravity 17 centers the footer note both horizontally and vertically.
        textViewCreateText3.setGravity(17);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams6 = viewFactory.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams6.topMargin = viewFactory.dpToPx(12);
        linearLayoutAddSection.addView(textViewCreateText3, layoutParamsCreateLayoutParams6);
    }
}

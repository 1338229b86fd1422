/*
 * Builds the full view tree of one title card inside the given parent when the holder is created.
 * Colors, text sizes and layout helpers come from the SelectionListPage that the adapter's source
 * must be. The card is a focusable, clickable column holding a clipped image frame, a one-line
 * subtitle and a one-line ribbon line. The frame stacks a large centered title text, the poster
 * image, a darkening gradient and a tag, in that drawing order.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleCardViewHolder extends m2.q1_2 {
    public final LinearLayout root;
    public final FrameLayout imageContainer;
    public final TextView titleView;
    public final ImageView posterView;
    public final TextView subtitleView;
    public final TextView ribbonView;

    public TitleCardViewHolder(ItemAdapter itemAdapter, FrameLayout parent) {
        super(parent);
        // itemAdapter.source must be a SelectionListPage; any other type fails this cast.
        LinearLayout linearLayoutCreateColumnLayout = ((SelectionListPage) itemAdapter.source).layoutFactory.createColumnLayout();
        Object obj = itemAdapter.source;
        SelectionListPage selectionListPage = (SelectionListPage) obj;
        linearLayoutCreateColumnLayout.setId(View.generateViewId());
        linearLayoutCreateColumnLayout.setFocusable(true);
        linearLayoutCreateColumnLayout.setClickable(true);
        linearLayoutCreateColumnLayout.setBackground(h2.h0_2.k(selectionListPage.uiFactory, false, false, 3));
        ViewFactory viewFactory = selectionListPage.layoutFactory;
        // The same padding value, 3 through dpToPx, is applied on all four sides of the card.
        linearLayoutCreateColumnLayout.setPadding(viewFactory.dpToPx(3), viewFactory.dpToPx(3), viewFactory.dpToPx(3), viewFactory.dpToPx(3));
        this.root = linearLayoutCreateColumnLayout;
        FrameLayout frameLayout = new FrameLayout(((SelectionListPage) obj).activity);
        ViewFactory viewFactory2 = ((SelectionListPage) obj).layoutFactory;
        int color = viewFactory2.placeholderColor;
        // Both color arguments are the placeholder color, so the frame shows one flat color behind
        // its children; setClipToOutline clips those children to the background's outline.
        frameLayout.setBackground(viewFactory2.createStrokedBackground(color, color, 13));
        frameLayout.setClipToOutline(true);
        this.imageContainer = frameLayout;
        TextView textViewCreateTextView = ((SelectionListPage) obj).layoutFactory.createTextView("", 40.0f, ((SelectionListPage) obj).uiFactory.accentColor, true);
        // Gravity 17 is Gravity.CENTER, which centers the large title text in the frame.
        textViewCreateTextView.setGravity(17);
        this.titleView = textViewCreateTextView;
        ImageView imageView = new ImageView(((SelectionListPage) obj).activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.posterView = imageView;
        TextView textViewCreateTextView2 = ((SelectionListPage) obj).layoutFactory.createTextView("", 12.0f, ((SelectionListPage) obj).uiFactory.textColor, true);
        SelectionListPage page = (SelectionListPage) obj;
        ViewFactory viewFactory3 = page.layoutFactory;
        textViewCreateTextView2.setMaxLines(1);
        textViewCreateTextView2.setEllipsize(TextUtils.TruncateAt.END);
        // Only start and end padding is set, 8 each through dpToPx; together with the single line
        // and end ellipsis, long subtitles are cut with an ellipsis.
        textViewCreateTextView2.setPadding(viewFactory3.dpToPx(8), 0, viewFactory3.dpToPx(8), 0);
        this.subtitleView = textViewCreateTextView2;
        TextView textViewCreateTextViewWithDefaults = ViewFactory.createTextViewWithDefaults(((SelectionListPage) obj).layoutFactory, "", 10.0f, ((SelectionListPage) obj).uiFactory.secondaryTextColor, false, 8);
        SelectionListPage page2 = (SelectionListPage) obj;
        ViewFactory viewFactory4 = page2.layoutFactory;
        textViewCreateTextViewWithDefaults.setMaxLines(1);
        textViewCreateTextViewWithDefaults.setPadding(viewFactory4.dpToPx(8), 0, viewFactory4.dpToPx(8), 0);
        this.ribbonView = textViewCreateTextViewWithDefaults;
        // The title text is added first, so the poster added next draws over it; when the image
        // view has no drawable, the text shows through.
        frameLayout.addView(textViewCreateTextView, new FrameLayout.LayoutParams(-1, -1));
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        View view = new View(((SelectionListPage) obj).activity);
        // Colors are ARGB ints: 1382175 is 0x0015171F with zero alpha, and -434825441 is
        // 0xE615171F, the same RGB with alpha 0xE6. The gradient is therefore clear over the top
        // two thirds of its stops and nearly opaque at the bottom.
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{1382175, 1382175, -434825441}));
        frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        SelectionListPage page3 = (SelectionListPage) obj;
        TextView textViewCreateTagView = page3.layoutFactory.createTagView(page3.uiFactory.accentColor, "در لیست شما", "saved");
        // Gravity 8388691 is Gravity.BOTTOM | Gravity.START (80 | 8388611), so the tag sits in the
        // bottom-start corner, which is the right side in RTL layouts.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, 8388691);
        SelectionListPage page4 = (SelectionListPage) obj;
        layoutParams.setMarginStart(page4.layoutFactory.dpToPx(8));
        layoutParams.bottomMargin = page4.layoutFactory.dpToPx(9);
        frameLayout.addView(textViewCreateTagView, layoutParams);
        // -1 is MATCH_PARENT for the width; the image frame, subtitle and ribbon rows get fixed
        // heights of 183, 23 and 21 in the units createLayoutParams takes.
        linearLayoutCreateColumnLayout.addView(frameLayout, ((SelectionListPage) obj).layoutFactory.createLayoutParams(-1, 183, 0));
        SelectionListPage page5 = (SelectionListPage) obj;
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = page5.layoutFactory.createLayoutParams(-1, 23, 0);
        // The top margin of 7 through dpToPx separates the subtitle from the image frame.
        layoutParamsCreateLayoutParams.topMargin = page5.layoutFactory.dpToPx(7);
        linearLayoutCreateColumnLayout.addView(textViewCreateTextView2, layoutParamsCreateLayoutParams);
        SelectionListPage page6 = (SelectionListPage) obj;
        linearLayoutCreateColumnLayout.addView(textViewCreateTextViewWithDefaults, page6.layoutFactory.createLayoutParams(-1, 21, 0));
        // The card root fills the parent frame in both directions.
        parent.addView(linearLayoutCreateColumnLayout, new FrameLayout.LayoutParams(-1, -1));
    }
}

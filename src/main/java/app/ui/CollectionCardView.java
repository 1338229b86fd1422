/*
 * Builds a focusable, clickable collection card entirely in code. The layers are a full-size
 * poster, a gradient scrim over it, a count badge in the top start corner, three tilted
 * mini-poster frames near the bottom, and a column with the title, a secondary line and a meta
 * line. Getters expose the parts so a binder can fill them, and setOnItemClick stores the item
 * callback. onMeasure ties the card's height to its width, and the listeners attached at the end
 * of the constructor supply focus, touch and click behaviour.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import listeners.ClickListener;
import org.json.JSONObject;
import widgets.ViewBuilders;

public final class CollectionCardView extends FrameLayout {
    public static final int DEFAULT_STATE;
    /** The class marker the focus listener reads. */
    public static final int $stable = 0;
    public final Activity activity;
    public final TextView author;
    public final TextView badge;
    public JSONObject item;
    public o4.l_2 listener;
    public final ImageView poster;
    /**
     * Supplies every dimension in this card through dpToPx. It also builds the text column and the
     * column's layout params.
     */
    public final ViewFactory sizer;
    public final ArrayList<FrameLayout> stackLayers;
    public final ArrayList<ImageView> stackImages;
    public final TextView subtitle;
    public final LinearLayout textColumn;
    public final TextView title;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Takes an androidx.activity.m_2 and keeps it as activity. Children are added in this order:
     * poster, scrim, badge, frames, then text column. At equal elevation a later child draws over
     * an earlier one, while the frames' nonzero elevation lifts them above the rest.
     */
    public CollectionCardView(androidx.activity.m_2 context) {
        super(context);
        e4.c_2.i(context, "activity");
        this.activity = context;
        this.sizer = new ViewFactory(context);
        ImageView poster = new ImageView(context);
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.poster = poster;
        TextView title = ViewBuilders.createTextView(this.sizer, "", 22.0f, -1, true);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setShadowLayer((float) this.sizer.dpToPx(12), 0.0f, (float) this.sizer.dpToPx(2), -1728053248);
        this.title = title;
        TextView status = ViewBuilders.createTextView(this.sizer, "", 10.5f, -1493172225, false);
        status.setTypeface(Typeface.create(Typeface.SANS_SERIF, 0));
        status.setLetterSpacing(0.25f);
        status.setTextDirection(3);
        status.setGravity(5);
        status.setMaxLines(1);
        status.setEllipsize(TextUtils.TruncateAt.END);
        this.author = status;
        TextView label = ViewBuilders.createTextView(this.sizer, "", 12.5f, -637534209, false);
        label.setMaxLines(1);
        label.setEllipsize(TextUtils.TruncateAt.END);
        this.subtitle = label;
        TextView badge = ViewBuilders.createTextView(this.sizer, "", 11.0f, -1, true);
        badge.setBackground(ViewBuilders.createRoundedBackground(this.sizer, -1945630451, 1090519039, 10, 8));
        badge.setPadding(this.sizer.dpToPx(10), this.sizer.dpToPx(6), this.sizer.dpToPx(10), this.sizer.dpToPx(6));
        this.badge = badge;
        this.textColumn = this.sizer.createColumnLayout();
        this.stackLayers = new ArrayList<>();
        this.stackImages = new ArrayList<>();
        // Starts with androidx.lifecycle.i0_2.z as the listener until setOnItemClick replaces it.
        this.listener = androidx.lifecycle.i0_2.z;
        setId(View.generateViewId());
        // Lays the card out right to left, so start-relative settings such as the badge's start
        // margin and gravity resolve against the right edge.
        setLayoutDirection(1);
        setTag("collection-card");
        setBackground(ViewBuilders.createRoundedBackground(this.sizer, -15460833, 0, 22, 2));
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setClipToOutline(true);
        setFocusable(true);
        setClickable(true);
        // Blocks focus from reaching descendants, so the card itself takes D-pad focus and clicks.
        setDescendantFocusability(393216);
        int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
        addView(this.poster, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        View scrim = new View(context);
        scrim.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{1073741824, 526605, -1509422835, -234354419}));
        addView(scrim, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        badgeParams.topMargin = this.sizer.dpToPx(14);
        badgeParams.setMarginStart(this.sizer.dpToPx(14));
        addView(this.badge, badgeParams);
        // Three tilted poster frames, rotated -9, 0 and +9 degrees
        int i = 0;
        for (int i2 = 0; i2 < 3; i2++) {
            ImageView poster2 = new ImageView(context);
            poster2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            poster2.setBackground(ViewBuilders.createRoundedBackground(this.sizer, -14934231, 0, 6, 2));
            poster2.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            poster2.setClipToOutline(true);
            this.stackImages.add(poster2);
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setBackground(ViewBuilders.createRoundedBackground(this.sizer, -419430401, 0, 8, 2));
            frameLayout.setPadding(this.sizer.dpToPx(2), this.sizer.dpToPx(2), this.sizer.dpToPx(2), this.sizer.dpToPx(2));
            frameLayout.setRotation(((float) i) + -9.0f);
            // Elevation falls by 3 dp per frame, giving 10, 7 and 4 dp. The first frame, tilted -9
            // degrees, therefore draws above the other two.
            frameLayout.setElevation((float) this.sizer.dpToPx(10 - (i2 * 3)));
            frameLayout.addView(poster2, new FrameLayout.LayoutParams(-1, -1));
            this.stackLayers.add(frameLayout);
            i += 9;
        }
        // Each int the iterator yields is used as an index into stackLayers. Left margin is 30 dp
        // per index plus 18, so index 2 sits at 78 dp. Index 1 gets 6 dp extra bottom margin (26
        // dp), which raises the middle frame. Every frame is 54 by 81 dp and anchored by gravity
        // 83.
        s4.b_2 it = e4.c_2.M(g4.f_2.z(this.stackLayers)).iterator();
        while (it.s) {
            int next = it.b();
            FrameLayout child = this.stackLayers.get(next);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.sizer.dpToPx(54), this.sizer.dpToPx(81), 83);
            layoutParams.leftMargin = this.sizer.dpToPx((next * 30) + 18);
            layoutParams.bottomMargin = this.sizer.dpToPx((next == 1 ? 6 : 0) + 20);
            addView(child, layoutParams);
        }
        this.textColumn.addView(this.title);
        LinearLayout linearLayout = this.textColumn;
        TextView textView = this.author;
        LinearLayout.LayoutParams layoutParams2 = this.sizer.createLayoutParams(-1, -2, 0);
        layoutParams2.topMargin = this.sizer.dpToPx(5);
        linearLayout.addView(textView, layoutParams2);
        LinearLayout linearLayout2 = this.textColumn;
        TextView textView2 = this.subtitle;
        LinearLayout.LayoutParams layoutParams3 = this.sizer.createLayoutParams(-1, -2, 0);
        layoutParams3.topMargin = this.sizer.dpToPx(9);
        linearLayout2.addView(textView2, layoutParams3);
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(MATCH_PARENT, -2, 80);
        // The 140 dp left margin keeps the text beside the poster stack. Before rotation, the last
        // frame starts at 78 dp and is 54 dp wide, so it ends at 132 dp.
        layoutParams4.leftMargin = this.sizer.dpToPx(140);
        layoutParams4.rightMargin = this.sizer.dpToPx(18);
        layoutParams4.bottomMargin = this.sizer.dpToPx(18);
        addView(this.textColumn, layoutParams4);
        setOnFocusChangeListener(new FocusListener2(3, this));
        setOnTouchListener(new PressScaleListener(this));
        setOnClickListener(new ClickListener(7, this));
    }

    // The parts under the names the collections carousel binds them by: the sizer as its theme,
    // the title, the English name line, the meta line, the count badge, the poster frames, the
    // text column and the click listener.
    public final ViewFactory getTheme() {
        return sizer;
    }

    public final TextView getTitleView() {
        return title;
    }

    public final TextView getEnglishNameView() {
        return author;
    }

    public final TextView getMetaView() {
        return subtitle;
    }

    public final TextView getCountView() {
        return badge;
    }

    public final ArrayList<FrameLayout> getStackFrames() {
        return stackLayers;
    }

    public final LinearLayout getInfoView() {
        return textColumn;
    }

    public final kotlin.jvm.functions.Function1<? super JSONObject, ?> getOnItemClick() {
        return listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void setOnItemClick(kotlin.jvm.functions.Function1<? super JSONObject, ?> onItemClick) {
        // Stores a lambda that forwards each value to the given function. getOnItemClick then
        // returns this wrapper, not the function that was passed in.
        kotlin.jvm.functions.Function1 action = onItemClick;
        this.listener = value -> action.invoke(value);
    }

    @Override // android.view.View
    public final void onMeasure(int unconstrainedWidth, int unconstrainedHeight) {
        // Height follows width: 62% of the measured width, never below dpToPx(210), passed as an
        // exact spec while the width spec is unchanged. For 600 px of width the height is 372 px,
        // unless dpToPx(210) is larger.
        int width = (int) (((float) View.MeasureSpec.getSize(unconstrainedWidth)) * 0.62f);
        int it2 = this.sizer.dpToPx(210);
        super.onMeasure(unconstrainedWidth, View.MeasureSpec.makeMeasureSpec(width < it2 ? it2 : width, 1073741824));
    }
}

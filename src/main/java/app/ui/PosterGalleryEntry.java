/*
 * A rounded, focusable card with a PosterGalleryView behind a gradient overlay, plus a column
 * holding two texts and a button-styled label. Touches are forwarded as focus points to the poster
 * view. A vertical drag past the touch slop hands the gesture back to the parent, a horizontal one
 * keeps it, and a release with no drag performs a click through the listener built with onOpen.
 * The press runnable is posted when the view attaches, regains window focus or becomes visible. It
 * is removed on detach, focus loss or hiding.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class PosterGalleryEntry extends FrameLayout {
    public static final int STABLE;
    /** The class markers the focus and click listeners read. */
    public static final int $stable = 0;
    public static final int DEFAULT_ID = 0;
    public final Rect bounds;
    public final PosterGalleryView posterList;
    public final LinearLayout infoPanel;
    /**
     * Position of the last down event; move events measure their drag distance from this point.
     */
    public GalleryPoint downPoint;
    /**
     * Set once a move passes the slop. While it is true, an up event is not treated as a click.
     */
    public boolean isScrolling;
    /**
     * Set only on a down event. It is cleared on up, cancel, a vertical drag, detach and loss of
     * window focus.
     */
    public boolean isPressed;
    /**
     * Set true in the constructor and passed along with every focus point sent to the poster view.
     */
    public boolean enabled;
    /**
     * Reset to 0 whenever the press runnable is rescheduled or cancelled through detach or focus
     * loss.
     */
    public long pressDownTime;
    /**
     * Reset to 0 only by schedulePress.
     */
    public long lastTapTime;
    public final androidx.activity.i_2 pressRunnable;
    public final UiFactory owner;
    /**
     * Taken from the device's ViewConfiguration, so the drag threshold is in pixels scaled for
     * this screen.
     */
    public final int touchSlop;

    static {
        STABLE = 0;
    }

    /**
     * owner supplies the context, the column layout, the text views and the dp conversions; items
     * go to the poster view.
     */
    public PosterGalleryEntry(UiFactory owner, List items, o4.a_2 onOpen) {
        super(owner.activity);
        this.owner = owner;
        this.posterList = new PosterGalleryView(owner, items);
        this.infoPanel = owner.createColumnLayout();
        this.bounds = new Rect();
        ViewConfiguration config = ViewConfiguration.get(getContext());
        this.touchSlop = config.getScaledTouchSlop();
        this.downPoint = new GalleryPoint(0.0f, 0.0f);
        this.enabled = true;
        this.pressRunnable = new androidx.activity.i_2(8, this);

        int pink = -19620;
        setTag("poster-gallery-entry");
        setLayoutDirection(1);
        setFocusable(true);
        setClickable(true);
        setContentDescription("\u06a9\u062f\u0648\u0645\u0648 \u0628\u0628\u06cc\u0646\u0645 \u061f!\u060c \u06a9\u0627\u0648\u0634 \u067e\u0648\u0633\u062a\u0631\u0647\u0627\u06cc \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644");

        setDescendantFocusability(393216);
        // Clips the children to the background's outline, so the rounded corners set by
        // updateBackground also cut the posters and the overlay.
        setClipToOutline(true);

        o4.a_2 callback = onOpen;
        setOnClickListener(new ActionClickListener3(17, callback));
        // The card starts with the unpressed border. Focus changes and touches replace it later
        // through the same method.
        updateBackground(false);
        setOnFocusChangeListener(new FocusListener2(6, this));

        LayoutParams posterParams = new LayoutParams(-1, -1, 3);
        // Added first so it sits beneath the overlay and the info panel, because FrameLayout draws
        // its children in the order they were added.
        addView(this.posterList, posterParams);

        View overlay = new View(getContext());
        GradientDrawable overlayDrawable = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[] { 1051916, 1343229196, -267383540, -15725300 }
        );
        overlay.setBackground(overlayDrawable);
        overlay.setImportantForAccessibility(2);
        LayoutParams overlayParams = new LayoutParams(-1, -1);
        addView(overlay, overlayParams);

        this.infoPanel.setGravity(16);
        UiFactory uiFactory = this.owner;
        this.infoPanel.setPadding(uiFactory.dpToPx(12), uiFactory.dpToPx(13), uiFactory.dpToPx(17), uiFactory.dpToPx(13));
        this.infoPanel.setImportantForAccessibility(4);

        TextView label = UiFactory.createTextView(this.owner, "\u0628\u062c\u0627\u06cc \u0686\u06cc \u0628\u0628\u06cc\u0646\u0645\u060c", 12.0f, 0, false, 12);
        label.setTextColor(-1713971);
        this.infoPanel.addView(label);

        TextView title = UiFactory.createTextView(this.owner, "\u06a9\u062f\u0648\u0645\u0648 \u0628\u0628\u06cc\u0646\u0645 \u061f!", 22.0f, 0, true, 4);
        title.setTag("poster-gallery-promo-title");
        title.setTextColor(pink);
        title.setMaxLines(1);
        title.setGravity(21);
        // The v.c_2.f call on the title runs only on API level 27 and above.
        if (Build.VERSION.SDK_INT >= 27) {
            v.c_2.f(title, 14, 22, 1, 2);
        }
        LinearLayout.LayoutParams titleParams = this.owner.createLayoutParams(-1, 36, 0);
        titleParams.topMargin = this.owner.dpToPx(6);
        this.infoPanel.addView(title, titleParams);

        TextView actionButton = UiFactory.createTextView(this.owner, "\u06a9\u0634\u0641 \u067e\u0648\u0633\u062a\u0631\u0647\u0627  \u2196", 11.0f, 0, true, 4);
        actionButton.setTextColor(-15725300);
        actionButton.setGravity(17);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(pink);
        buttonBackground.setCornerRadius(this.owner.dpToPx(8));
        actionButton.setBackground(buttonBackground);
        actionButton.setPadding(
            this.owner.dpToPx(11),
            this.owner.dpToPx(5),
            this.owner.dpToPx(11),
            this.owner.dpToPx(5)
        );
        LinearLayout.LayoutParams buttonParams = this.owner.createLayoutParams(-2, 31, 0);
        buttonParams.topMargin = this.owner.dpToPx(13);
        this.infoPanel.addView(actionButton, buttonParams);

        LayoutParams infoParams = new LayoutParams(-2, -1, 5);
        addView(this.infoPanel, infoParams);
    }

    public final void updateBackground(boolean pressed) {
        // A fresh drawable is built on every call instead of changing the current one. Only the
        // stroke color depends on pressed, and pressed uses the same value as the title's pink.
        GradientDrawable background = new GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            new int[] { -13951466, -15725300 }
        );
        UiFactory uiFactory = this.owner;
        background.setCornerRadius(uiFactory.dpToPx(17));

        int strokeColor = pressed ? -19620 : 1895805788;
        background.setStroke(uiFactory.dpToPx(1), strokeColor);
        setBackground(background);
    }

    public final void schedulePress() {
        // Does nothing while detached. Otherwise it cancels any queued run before posting, so
        // repeated calls leave at most one run pending, and both timestamps restart at 0.
        if (!isAttachedToWindow()) {
            return;
        }
        androidx.activity.i_2 action = this.pressRunnable;
        removeCallbacks(action);
        pressDownTime = 0L;
        lastTapTime = 0L;
        post(action);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePress();
    }

    @Override
    public final void onDetachedFromWindow() {
        androidx.activity.i_2 action = pressRunnable;
        // Removed before super so that no queued run can fire after the view leaves its window.
        removeCallbacks(action);
        isPressed = false;
        pressDownTime = 0L;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            schedulePress();
            return;
        }
        // Losing window focus does the same cleanup as detaching: it removes the queued run,
        // clears the press and resets pressDownTime.
        androidx.activity.i_2 action = pressRunnable;
        removeCallbacks(action);
        isPressed = false;
        pressDownTime = 0L;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == 0) {
            schedulePress();
            return;
        }
        // When the window stops being visible, only the queued run is removed; the press state is
        // left unchanged.
        androidx.activity.i_2 action = pressRunnable;
        removeCallbacks(action);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        float width = widthSize;
        ViewGroup.LayoutParams posterParams = this.posterList.getLayoutParams();
        // The widths are set on the children's layout params before super measures, so the
        // children are measured at these sizes. For a 1000 px width the posters get 770 px and the
        // panel 530 px, so the two overlap by 300 px.
        posterParams.width = (int) (width * 0.77f);
        ViewGroup.LayoutParams panelParams = this.infoPanel.getLayoutParams();
        panelParams.width = (int) (width * 0.53f);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        e4.c_2.i(event, "event");

        GalleryPoint point = new GalleryPoint(event.getX(), event.getY());
        int action = event.getActionMasked();

        PosterGalleryView posterList = this.posterList;

        // The actions checked are down (0), up (1), move (2) and cancel (3). Any other action is
        // consumed with no effect.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        return true;
                    }

                    // Cancel clears both flags and brings the border back into line with the
                    // current focus.
                    this.isPressed = false;
                    this.isScrolling = false;
                    updateBackground(hasFocus());
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                GalleryPoint down = this.downPoint;
                float dx = point.x - down.x;
                float dy = point.y - down.y;
                boolean scrolling = this.isScrolling;
                int slop = this.touchSlop;
                boolean wasScrolling = scrolling;
                // Example with a slop of 16: dx 5 and dy 20 turn the gesture into a vertical
                // scroll, and false is returned so the parent can take it over. dx 30 and dy 10
                // skip this branch. Once scrolling has been set, this branch cannot run again
                // during the same gesture.
                if (!wasScrolling && Math.abs(dy) > slop && Math.abs(dy) >= Math.abs(dx)) {
                    this.isPressed = false;
                    this.isScrolling = true;
                    updateBackground(hasFocus());
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                // A horizontal drag past the slop stops the parent from intercepting, which keeps
                // the rest of the gesture on the gallery.
                if (Math.abs(dx) > slop) {
                    this.isScrolling = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                posterList.setFocusPoint(point, this.enabled);
                return true;
            }

            this.isPressed = false;
            updateBackground(hasFocus());
            getParent().requestDisallowInterceptTouchEvent(false);
            // A release that follows any drag past the slop is not counted as a click.
            if (!this.isScrolling) {
                performClick();
            }
            return true;
        }

        // Down starts a new gesture: the press border shows at once and the poster view receives
        // the first focus point.
        this.downPoint = point;
        this.isScrolling = false;
        this.isPressed = true;
        updateBackground(true);
        posterList.setFocusPoint(point, this.enabled);
        return true;
    }
}

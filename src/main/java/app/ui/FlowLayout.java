/*
 * Places children left to right in rows and wraps to a new row when the next child would pass the
 * inner width, using one spacing value between items and between rows. onMeasure and onLayout each
 * walk the children with the same wrapping rule. Measuring fixes each child's size and the total
 * height, and layout then places the children, mirroring x positions in right-to-left layouts. The
 * two walks agree only while their wrap conditions stay identical.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import e4.Intrinsics;

public final class FlowLayout extends ViewGroup {
    /**
     * Gap in pixels, added after every child horizontally and between rows vertically.
     */
    public final int spacing;

    public FlowLayout(Activity activity, int spacing) {
        super(activity);
        Intrinsics.i(activity, "context");
        this.spacing = spacing;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int availableWidth = (width - getPaddingLeft()) - getPaddingRight();
        boolean rtl = getLayoutDirection() == 1;
        int childCount = getChildCount();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // Children whose visibility is 8 (GONE) take no space and never start a new row.
            if (childAt.getVisibility() != 8) {
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                int spacing = this.spacing;
                // Wrap to the next row when the child no longer fits.
                if (x > 0 && x + measuredWidth > availableWidth) {
                    // The new row starts below the tallest child of the finished row plus spacing.
                    // Because the check needs x > 0, a child wider than the row is placed alone on
                    // its row instead of causing an endless wrap.
                    y += rowHeight + spacing;
                    x = 0;
                    rowHeight = 0;
                }
                int childLeft;
                if (rtl) {
                    // In RTL, x is counted from the right padding edge. For example, width 300,
                    // right padding 10, x 0 and a 100 px child give a left edge of 190.
                    childLeft = (width - getPaddingRight()) - x - measuredWidth;
                } else {
                    childLeft = getPaddingLeft() + x;
                }
                childAt.layout(childLeft, getPaddingTop() + y, childLeft + measuredWidth, getPaddingTop() + y + measuredHeight);
                // With available width 200, spacing 10 and 80 px children: the first child goes at
                // x 0 and the second at 90, leaving x at 180; the third would reach 260, so it
                // wraps.
                x += measuredWidth + spacing;
                rowHeight = Math.max(rowHeight, measuredHeight);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight();
        int childCount = getChildCount();
        int y = 0;
        int x = 0;
        int rowHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() != 8) {
                // Each child is measured with an unspecified height so it takes its natural
                // height, while the parent's width spec is passed through unchanged.
                measureChild(childAt, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
                int spacing = this.spacing;
                if (x > 0 && childAt.getMeasuredWidth() + x > size) {
                    y = y + rowHeight + spacing;
                    x = 0;
                    rowHeight = 0;
                }
                x += childAt.getMeasuredWidth() + spacing;
                rowHeight = Math.max(rowHeight, childAt.getMeasuredHeight());
            }
        }
        // The width is always the spec's size whatever its mode. The height is the sum of the rows
        // plus vertical padding, which is just the padding when there are no visible children.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + rowHeight + getPaddingTop() + getPaddingBottom());
    }
}

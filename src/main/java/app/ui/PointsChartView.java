/*
 * Draws a line chart of DatePoint minutes over a list of points and redraws whenever setPoints
 * replaces the list. onDraw rounds the largest value up to a step-based axis maximum and draws
 * three labelled grid lines. It then draws a gradient-filled line, dots and up to three date
 * labels. Every vertical position uses the same mapping from minutes to the band between a 10 dp
 * top margin and a bottom edge 23 dp above the view's bottom. Every horizontal position comes from
 * pointX.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import com.bridador.mobile.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class PointsChartView extends View {
    public List points;
    public final float density;
    public final Paint gridPaint;
    public final Paint linePaint;
    public final Paint dotPaint;
    public final Paint dotCenterPaint;
    public final Paint labelPaint;

    public PointsChartView(androidx.activity.m_2 context) {
        super(context);
        this.points = d4.o_2.q;
        // All sizes below are given in dp and multiplied by the screen density to get pixels.
        float density = getResources().getDisplayMetrics().density;
        this.density = density;
        Paint paint = new Paint(1);
        paint.setColor(285212671);
        paint.setStrokeWidth(1.0f * density);
        this.gridPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(-38091);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(2.2f * density);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setColor(-38091);
        paint3.setStyle(Paint.Style.FILL);
        this.dotPaint = paint3;
        Paint paint4 = new Paint(1);
        paint4.setColor(-15395041);
        paint4.setStyle(Paint.Style.FILL);
        this.dotCenterPaint = paint4;
        Paint paint5 = new Paint(1);
        paint5.setColor(-7433311);
        paint5.setTextSize(9.0f * density);
        paint5.setTypeface(m.l_2.b(context, R.font.iranyekan_400));
        this.labelPaint = paint5;
        setLayoutDirection(0);
        setImportantForAccessibility(2);
    }

    // Horizontal position of the point at the given index; a single point is centered.
    public static final float pointX(List points, float f, float f2, int index) {
        // f is the left plot edge and f2 the right. The points are spread evenly, with the first
        // at f and the last at f2. For example, with 3 points, f=28 and f2=300, index 1 gives
        // 1*272/2+28 = 164. The single-point case also avoids dividing by zero.
        return points.size() == 1 ? (f + f2) / 2.0f : (index * (f2 - f)) / (points.size() - 1) + f;
    }

    public final List<DatePoint> getPoints() {
        return this.points;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        PointsChartView pointsChartView = this;
        e4.c_2.i(canvas, "canvas");
        List<DatePoint> points = pointsChartView.points;
        boolean empty = points.isEmpty();
        // Nothing is drawn for an empty list or before the view has a size.
        if (empty || pointsChartView.getWidth() <= 0 || pointsChartView.getHeight() <= 0) {
            return;
        }
        Iterator iterator = points.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double maxMinutes = ((DatePoint) iterator.next()).minutes;
        while (iterator.hasNext()) {
            maxMinutes = Math.max(maxMinutes, ((DatePoint) iterator.next()).minutes);
        }
        int n;
        // The step depends on the largest value: 2 up to 20 minutes, 5 up to 60, 10 up to 180, 30
        // above that. A non-positive maximum uses 4 as the axis top.
        if (maxMinutes <= 0.0d) {
            n = 4;
        } else {
            if (maxMinutes <= 20.0d) {
                n = 2;
            } else if (maxMinutes <= 60.0d) {
                n = 5;
            } else if (maxMinutes <= 180.0d) {
                n = 10;
            } else {
                n = 30;
            }
            // Round the axis maximum up to a multiple of the step.
            int ceil = (int) Math.ceil(maxMinutes / n) * n;
            if (ceil >= n) {
                n = ceil;
            }
        }
        // The axis top is at least 1, so the value/max divisions below never divide by zero.
        float max = Math.max(n, 1.0f);
        // Despite its name, density here holds the left plot edge of 28 dp, which leaves room for
        // the value labels drawn to its left.
        float density = 28.0f * pointsChartView.density;
        float top = 10.0f * pointsChartView.density;
        // The right edge is inset by the same 10 dp as the top margin. height is the plot's bottom
        // line and keeps 23 dp below it for the date labels.
        float width = pointsChartView.getWidth() - top;
        float height = pointsChartView.getHeight() - 23.0f * pointsChartView.density;
        // Nothing is drawn unless the plot area has positive width and height.
        if (!(width <= density) && (height > top)) {
            List<Float> gridValues = g4.f_2.J(new Float[]{Float.valueOf(0.0f), Float.valueOf(max / 2.0f), Float.valueOf(max)});
            Iterator it = gridValues.iterator();
            while (it.hasNext()) {
                float floatValue = ((Number) it.next()).floatValue();
                // A value of 0 maps to the bottom line and max to the top margin. For example,
                // max=50 puts 25 halfway between them.
                float lineY = height - ((floatValue / max) * (height - top));
                canvas.drawLine(density, lineY, width, lineY, pointsChartView.gridPaint);
                pointsChartView.labelPaint.setTextAlign(Paint.Align.RIGHT);
                // Whole values print without a decimal point and others with one decimal in US
                // format. For example, an axis top of 5 labels its midline "2.5".
                String format = floatValue % 1.0f == 0.0f ? String.valueOf((int) floatValue) : String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1));
                e4.c_2.h(format, "format(...)");
                // The label is right-aligned 8 dp left of the plot edge and shifted 4 dp down so
                // it sits roughly level with its line.
                canvas.drawText(com.bumptech.glide.d_2.w(format), density - (8.0f * pointsChartView.density), lineY + (4.0f * pointsChartView.density), pointsChartView.labelPaint);
            }
            Path path = new Path();
            int index = 0;
            for (Object item : points) {
                int nextIndex = index + 1;
                if (index < 0) {
                    g4.f_2.c0();
                    throw null;
                }
                DatePoint datePoint = (DatePoint) item;
                float x = pointX(points, density, width, index);
                float ratio = e4.c_2.l((float) datePoint.minutes / max, 0.0f, 1.0f);
                float y = height - (ratio * (height - top));
                if (index == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                index = nextIndex;
            }
            // The filled area and the line need at least two points, so a single point is shown
            // only as a dot.
            if (points.size() > 1) {
                // The area copy of the line drops to the bottom line and runs back under the first
                // point before closing. The shared path object stays open for the stroked line.
                Path path2 = new Path(path);
                path2.lineTo(pointX(points, density, width, g4.f_2.A(points)), height);
                path2.lineTo(pointX(points, density, width, 0), height);
                path2.close();
                Paint paint = new Paint(1);
                paint.setShader(new LinearGradient(0.0f, top, 0.0f, height, 1358924628, 16747348, Shader.TileMode.CLAMP));
                canvas.drawPath(path2, paint);
                canvas.drawPath(path, pointsChartView.linePaint);
            }
            int dotIndex = 0;
            for (Object dotItem : points) {
                int nextDotIndex = dotIndex + 1;
                if (dotIndex < 0) {
                    g4.f_2.c0();
                    throw null;
                }
                DatePoint datePoint2 = (DatePoint) dotItem;
                float dotX = pointX(points, density, width, dotIndex);
                float dotRatio = e4.c_2.l((float) datePoint2.minutes / max, 0.0f, 1.0f);
                float dotY = height - (dotRatio * (height - top));
                // Every point gets a dot when there are at most four. With more, a dot is drawn
                // only where dotIndex equals g4.f_2.A(points). The smaller circle in the centre
                // colour sits on top of the larger one.
                if (points.size() <= 4 || dotIndex == g4.f_2.A(points)) {
                    canvas.drawCircle(dotX, dotY, 4.0f * pointsChartView.density, pointsChartView.dotPaint);
                    canvas.drawCircle(dotX, dotY, 1.8f * pointsChartView.density, pointsChartView.dotCenterPaint);
                }
                dotIndex = nextDotIndex;
            }
            pointsChartView.labelPaint.setTextAlign(Paint.Align.CENTER);
            int size = points.size();
            // A single point gets label index 0. Up to four points get a label set built from 0
            // and size. Larger lists label 0, size/2 and size-1, so 9 points label indices 0, 4
            // and 8.
            Iterable labelIndices = size > 0 ? size == 1 ? g4.f_2.I(Integer.valueOf(0)) : size <= 4 ? d4.m_2.E0(e4.c_2.Y(0, size)) : d4.m_2.l0(g4.f_2.J(new Integer[]{Integer.valueOf(0), Integer.valueOf(size / 2), Integer.valueOf(size - 1)})) : d4.o_2.q;
            Iterator labelIterator = labelIndices.iterator();
            while (labelIterator.hasNext()) {
                int intValue = ((Number) labelIterator.next()).intValue();
                String label = d4.m_2.t0(d4.m_2.B0(2, v4.l_2.C0(v4.l_2.y0(points.get(intValue).date, '-', '/'), new char[]{'/'})), "/", null, null, null, 62);
                float labelX = pointX(points, density, width, intValue);
                // The label at index 0 is left-aligned so it starts at the first point's x. The
                // index matching g4.f_2.A(points) is right-aligned, and all others are centred.
                pointsChartView.labelPaint.setTextAlign(intValue == 0 ? Paint.Align.LEFT : intValue == g4.f_2.A(points) ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(com.bumptech.glide.d_2.w(label), labelX, height + (17.0f * pointsChartView.density), pointsChartView.labelPaint);
            }
        }
    }

    /**
     * The list is stored as given, and invalidate() schedules a redraw with it.
     */
    public final void setPoints(List<DatePoint> value) {
        e4.c_2.i(value, "value");
        this.points = value;
        invalidate();
    }
}

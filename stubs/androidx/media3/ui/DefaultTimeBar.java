package androidx.media3.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Media3's DefaultTimeBar: a bar with the played part and a scrubber. Dragging it,
 * or D-pad left and right while it has focus (a twentieth of the duration a press), scrubs; a
 * key scrub ends a second after the last press, or at once with center or enter. e() ends the
 * scrub, canceled or not.
 */
public class DefaultTimeBar extends View implements TimeBar {
    private static final long STOP_SCRUBBING_TIMEOUT_MS = 1000L;

    private final CopyOnWriteArrayList<OnScrubListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable stopScrubbing = () -> e(false);
    private final float density;
    private long positionMs;
    private long durationMs;
    private long scrubPositionMs;
    private boolean scrubbing;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    /**
     * Only the View reads the attributes here. Media3's bar also takes its colors and sizes from
     * its styled attributes.
     */
    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setFocusable(true);
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setPosition(long positionMs) {
        this.positionMs = positionMs;
        invalidate();
    }

    @Override
    public void setDuration(long durationMs) {
        this.durationMs = durationMs;
        if (scrubbing && durationMs <= 0) {
            e(true);
        }
        invalidate();
    }

    private void startScrubbing(long position) {
        scrubbing = true;
        scrubPositionMs = position;
        setPressed(true);
        for (OnScrubListener l : listeners) {
            l.onScrubStart(this, position);
        }
    }

    private void moveScrubbing(long position) {
        scrubPositionMs = Math.max(0, Math.min(position, durationMs));
        for (OnScrubListener l : listeners) {
            l.onScrubMove(this, scrubPositionMs);
        }
        invalidate();
    }

    /** Ends the scrub; unless canceled the listeners seek to where it ended. */
    public void e(boolean canceled) {
        removeCallbacks(stopScrubbing);
        if (!scrubbing) {
            return;
        }
        scrubbing = false;
        setPressed(false);
        if (!canceled) {
            positionMs = scrubPositionMs;
        }
        for (OnScrubListener l : listeners) {
            l.onScrubStop(this, scrubPositionMs, canceled);
        }
        invalidate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (durationMs > 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (!scrubbing) {
                    startScrubbing(positionMs);
                }
                // Each press moves at least one second here. Media3's bar steps by exactly a
                // twentieth of the duration, with no one-second floor, unless a key increment is
                // set.
                long step = Math.max(1000L, durationMs / 20);
                moveScrubbing(scrubPositionMs + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -step : step));
                removeCallbacks(stopScrubbing);
                postDelayed(stopScrubbing, STOP_SCRUBBING_TIMEOUT_MS);
                return true;
            }
            if (scrubbing && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                e(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private long positionAt(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width <= 0 ? 0 : (x - getPaddingLeft()) / width;
        return (long) (Math.max(0f, Math.min(1f, fraction)) * durationMs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || durationMs <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startScrubbing(positionAt(event.getX()));
                moveScrubbing(positionAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    moveScrubbing(positionAt(event.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                e(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                e(true);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        float bar = 4 * density;
        long shown = scrubbing ? scrubPositionMs : positionMs;
        float x = durationMs > 0 ? left + (right - left) * Math.min(1f, shown / (float) durationMs) : left;
        // The colors are fixed, and neither a buffered part nor ad markers are drawn. Media3's bar
        // takes its colors from attributes and draws both.
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(left, y - bar / 2, right, y + bar / 2, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(left, y - bar / 2, x, y + bar / 2, paint);
        canvas.drawCircle(x, y, (scrubbing || isFocused() ? 8 : 6) * density, paint);
    }
}

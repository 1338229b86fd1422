package androidx.fragment.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.ui.CategoryBrowser;
import app.ui.HomeRailView;
import app.ui.PersonDetailView;
import app.ui.PlaceholderDrawable;
import app.ui.PosterTransition;
import app.ui.ShelfContent;

import com.bridador.mobile.PlayerActivity;

import java.util.Map;

import okhttp3.Cookie;

import org.json.JSONObject;

/**
 * The app's one-argument lambdas that capture one object, one class for all of them, chosen by
 * kind: 2 opens a title picked on an artist's page; 3 tells a stored cookie that the captured one
 * replaces (same name, domain and path); 4 hands a picked category to the categories screen; 5
 * paints an icon (the captured PlaceholderDrawable's kind) into a bitmap; 6 plays a recommended
 * movie; 7 binds a home shelf's row view to its shelf; 8 darkens the scrim as the drawer slides
 * in (progress 0 is fully open); 10 gives the local copy of a sprite address; 14 turns dp into px.
 */
public final class j_2 implements o4.Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public j_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Object owner = this.owner;
        switch (this.kind) {
            case 2: {
                PersonDetailView view = (PersonDetailView) owner;
                view.returnTo.invoke(value, view.state);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Cookie replacing = (Cookie) owner;
                Cookie stored = (Cookie) value;
                return stored.name().equals(replacing.name()) && stored.domain().equals(replacing.domain())
                        && stored.path().equals(replacing.path());
            }
            case 4:
                ((CategoryBrowser) owner).onClose.b(value);
                return kotlin.Unit.INSTANCE;
            case 5:
                paintIcon(((PlaceholderDrawable) owner).kind, (Bitmap) value, ((PlaceholderDrawable) owner).strokePaint);
                return kotlin.Unit.INSTANCE;
            case 6:
                ((PlayerActivity) owner).openRecommendation((JSONObject) value);
                return kotlin.Unit.INSTANCE;
            case 7:
                ((HomeRailView) value).bindRow((ShelfContent) owner);
                return kotlin.Unit.INSTANCE;
            case 8:
                ((View) owner).setAlpha(1.0f - Math.max(0.0f, Math.min(1.0f, ((Number) value).floatValue())));
                return kotlin.Unit.INSTANCE;
            case 10:
                return ((Map) owner).get(value);
            default:
                return ((Number) value).floatValue() * ((PosterTransition) owner).getActivity().getResources().getDisplayMetrics().density;
        }
    }

    /**
     * Draws the named icon in white strokes on a 24-unit grid scaled to the bitmap (the drawable
     * tints it); a name without a drawing of its own gets a ring.
     */
    private static void paintIcon(String name, Bitmap bitmap, Paint strokePaint) {
        Canvas canvas = new Canvas(bitmap);
        float unit = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 24.0f;
        canvas.translate((bitmap.getWidth() - unit * 24.0f) / 2.0f, (bitmap.getHeight() - unit * 24.0f) / 2.0f);
        canvas.scale(unit, unit);
        Paint paint = new Paint(strokePaint);
        paint.setColor(0xFFFFFFFF);
        switch (name) {
            case "close":
                lines(canvas, paint, 6, 6, 18, 18, 18, 6, 6, 18);
                return;
            case "back-rtl":
                lines(canvas, paint, 5, 12, 19, 12, 13, 6, 19, 12, 13, 18, 19, 12);
                return;
            case "back":
                lines(canvas, paint, 5, 12, 19, 12, 11, 6, 5, 12, 11, 18, 5, 12);
                return;
            case "next":
                lines(canvas, paint, 7, 5, 17, 12, 17, 12, 7, 19, 7, 19, 7, 5, 18, 5, 18, 19);
                return;
            case "chevron-up":
                lines(canvas, paint, 6, 15, 12, 9, 12, 9, 18, 15);
                return;
            case "chevron-down":
                lines(canvas, paint, 6, 9, 12, 15, 12, 15, 18, 9);
                return;
            case "check":
                lines(canvas, paint, 5, 12, 10, 17, 10, 17, 19, 7);
                return;
            case "play":
                lines(canvas, paint, 8, 5, 19, 12, 19, 12, 8, 19, 8, 19, 8, 5);
                return;
            case "pause":
                lines(canvas, paint, 9, 5, 9, 19, 15, 5, 15, 19);
                return;
            case "download":
                lines(canvas, paint, 12, 4, 12, 16, 7, 11, 12, 16, 12, 16, 17, 11, 5, 20, 19, 20);
                return;
            case "refresh":
                canvas.drawArc(new RectF(5, 5, 19, 19), -60, 300, false, paint);
                lines(canvas, paint, 19, 5, 19, 9, 19, 9, 15, 9);
                return;
            case "search":
                canvas.drawCircle(10.5f, 10.5f, 6, paint);
                lines(canvas, paint, 15, 15, 20, 20);
                return;
            case "grid":
                canvas.drawRect(4, 4, 11, 11, paint);
                canvas.drawRect(13, 4, 20, 11, paint);
                canvas.drawRect(4, 13, 11, 20, paint);
                canvas.drawRect(13, 13, 20, 20, paint);
                return;
            case "lock":
                canvas.drawRect(5, 11, 19, 20, paint);
                canvas.drawArc(new RectF(8, 4, 16, 14), 180, 180, false, paint);
                return;
            case "globe":
                canvas.drawCircle(12, 12, 8, paint);
                canvas.drawOval(new RectF(8, 4, 16, 20), paint);
                lines(canvas, paint, 4, 12, 20, 12);
                return;
            case "magazine":
                canvas.drawRect(5, 4, 19, 20, paint);
                lines(canvas, paint, 8, 8, 16, 8, 8, 12, 16, 12, 8, 16, 13, 16);
                return;
            case "movies":
                canvas.drawRect(4, 6, 20, 18, paint);
                lines(canvas, paint, 8, 6, 8, 18, 16, 6, 16, 18, 4, 12, 20, 12);
                return;
            case "series":
                canvas.drawRect(3, 6, 21, 17, paint);
                lines(canvas, paint, 8, 20, 16, 20, 9, 2, 12, 6, 12, 6, 15, 2);
                return;
            case "kids":
                canvas.drawCircle(12, 12, 8, paint);
                canvas.drawArc(new RectF(8, 10, 16, 16), 20, 140, false, paint);
                lines(canvas, paint, 9, 9, 9, 9.5f, 15, 9, 15, 9.5f);
                return;
            case "wifi-off":
                canvas.drawArc(new RectF(3, 6, 21, 24), 225, 90, false, paint);
                canvas.drawArc(new RectF(7, 10, 17, 20), 225, 90, false, paint);
                lines(canvas, paint, 12, 18, 12, 18.5f, 4, 4, 20, 20);
                return;
            default:
                canvas.drawCircle(12, 12, 7, paint);
        }
    }

    /** Draws each (x1, y1, x2, y2) quadruple as a line. */
    private static void lines(Canvas canvas, Paint paint, float... points) {
        canvas.drawLines(points, paint);
    }
}

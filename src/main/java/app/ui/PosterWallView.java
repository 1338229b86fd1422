/*
 * Lays out a wall of poster cards on a grid and warps it like a lens, so cells near the camera's
 * anchor are drawn larger and brighter. It turns touch, key and accessibility input into camera
 * changes. setCamera rebuilds the WallLayout, places and sorts the visible tiles nearest first,
 * redraws, invokes callback and posts updateTask unless it is already pending. onDraw paints those
 * tiles so the nearest one ends up on top. Gestures end in endGesture, which schedules settleTask;
 * that marks the view idle and calls loadPosters, which keeps Glide targets and decoded bitmaps
 * keyed by ArtworkKey in step with the visible tiles.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import app.grid.GridIndex;
import i0.t_2;
import app.util.MotionSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class PosterWallView extends View {
    /**
     * Current camera animation. It is cancelled by a new animateTo, by touch down and by detach,
     * and endGesture checks whether it is still running to pick the settle delay.
     */
    public ValueAnimator settleAnimator;
    /**
     * Touch-down position in dp. A null value means no gesture is in progress, and move events are
     * then ignored.
     */
    public GalleryPoint touchDownPoint;
    public GalleryPoint lastTouchPoint;
    /**
     * Guards against posting frameLoop to the Choreographer more than once. It is cleared together
     * with lastFrameTime in stopAutoScroll.
     */
    public boolean frameScheduled;
    public long lastFrameTime;
    public boolean dragging;
    public boolean pinching;
    /**
     * Pointer ids rather than indices, so the pair can still be found with findPointerIndex after
     * other fingers shift the indices.
     */
    public Pair<Integer, Integer> pinchPointers;
    /**
     * Distance between the two pinch pointers in raw pixels, not dp; it is compared against
     * touchSlop scaled back by density.
     */
    public float pinchSpan;
    /**
     * Tile hit by the last tap, read by performClick; endGesture clears it right after the click
     * runs.
     */
    public GalleryTile pressedCard;
    /**
     * True while updateTask is posted and not yet run, so repeated setCamera calls queue at most
     * one update.
     */
    public boolean updatePosted;
    public final t_2 state;
    public final Function0 callback;
    public final Function1 selectionListener;
    /**
     * All layout runs in dp: touch coordinates are divided by density and the canvas is scaled by
     * it in onDraw.
     */
    public final float density;
    public final Paint paint;
    public final Matrix matrix;
    /**
     * Reusable 3x3 matrix in row-major order. onDraw writes only the first six entries, so the
     * last row stays 0, 0, 1.
     */
    public final float[] matrixValues;
    /**
     * A card in its own frame is 60 by 90 dp, centred on the origin. Its half extents 30 and 45
     * recur in culling and hit testing.
     */
    public final RectF cardRect;
    public final Path cardClipPath;
    public final RectF destRect;
    public WallLayout wallLayout;
    /**
     * Sorted by distance to the anchor, so element 0 is the focused tile.
     */
    public List<GalleryTile> visibleTiles;
    /**
     * True when no gesture or camera animation is running. Only then does loadPosters also request
     * the focused tile at its on-screen size.
     */
    public boolean idle;
    public final float touchSlop;
    public final RequestManager requestManager;
    /**
     * Glide targets by ArtworkKey. A key that is present here but not in bitmaps counts as an
     * in-flight load against the limit of eight.
     */
    public final LinkedHashMap targets;
    /**
     * Decoded bitmaps by ArtworkKey, read by onDraw. An entry is removed whenever its target is
     * cleared.
     */
    public final LinkedHashMap bitmaps;
    /**
     * Keys that loadPosters never requests again.
     */
    public final LinkedHashSet failedKeys;
    public final WallTask settleTask;
    public final WallTask updateTask;
    public final FrameTicker frameLoop;

    public PosterWallView(Activity context, t_2 state, androidx.activity.w_2 callback, PosterClickHandler selectionListener) {
        super(context);
        this.state = state;
        this.callback = callback;
        this.selectionListener = selectionListener;
        density = getResources().getDisplayMetrics().density;
        paint = new Paint(3);
        matrix = new Matrix();
        matrixValues = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
        cardRect = new RectF(-30.0F, -45.0F, 30.0F, 45.0F);
        Path path = new Path();
        path.addRoundRect(cardRect, 5.0F, 5.0F, Path.Direction.CW);
        cardClipPath = path;
        destRect = new RectF();
        // getWidth is still zero here, so this first layout has no size. onSizeChanged rebuilds it
        // once the view is measured.
        wallLayout = layoutFor((GalleryCamera) state.camera);
        visibleTiles = Collections.emptyList();
        idle = true;
        // Converted to dp so it can be compared directly with the dp touch points.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / density;
        requestManager = Glide.with(context);
        targets = new LinkedHashMap<>();
        bitmaps = new LinkedHashMap<>();
        failedKeys = new LinkedHashSet<>();
        settleTask = new WallTask(this, 0);
        updateTask = new WallTask(this, 1);
        frameLoop = new FrameTicker(this);
        setLayoutDirection(0);
        setFocusable(true);
        setClickable(true);
        setImportantForAccessibility(1);
        setContentDescription("\u062f\u06cc\u0648\u0627\u0631 \u067e\u0648\u0633\u062a\u0631\u0647\u0627\u06cc \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644");
        setTag("poster-gallery-wall");
    }

    /**
     * Body of settleTask's settle path: marks the view idle, then reloads posters so the focused
     * tile gets its sharper size once motion stops.
     */
    public static void runSettle(PosterWallView view) {
        settle$lambda$1(view);
    }

    private static final void settle$lambda$1(PosterWallView this$0) {
        this$0.idle = true;
        this$0.loadPosters();
    }

    // Tracks the first two pointers other than the one at excludedIndex and their distance.
    public final void updatePinch(MotionEvent event, int excludedIndex) {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int index = 0; index < event.getPointerCount(); index++) {
            if (index != excludedIndex) {
                indices.add(index);
            }
        }
        float span;
        // With fewer than two remaining pointers, the pinch pointers are cleared and the span
        // drops to 0. A later move then cannot zoom, because the previous span must exceed the
        // minimum span. For example, lifting one of two fingers leaves one pointer and clears the
        // pinch.
        if (indices.size() < 2) {
            pinchPointers = null;
            span = 0.0F;
        } else {
            int firstIndex = indices.get(0).intValue();
            int secondIndex = indices.get(1).intValue();
            Integer firstId = event.getPointerId(firstIndex);
            Integer secondId = event.getPointerId(secondIndex);
            pinchPointers = new Pair<>(firstId, secondId);
            span = (float) Math.hypot(event.getX(firstIndex) - event.getX(secondIndex),
                    event.getY(firstIndex) - event.getY(secondIndex));
        }
        pinchSpan = span;
    }

    /**
     * Resets all gesture state, then schedules settleTask. removeCallbacks first ensures that
     * back-to-back gestures leave only one pending settle.
     */
    public final void endGesture() {
        stopAutoScroll();
        touchDownPoint = null;
        lastTouchPoint = null;
        dragging = false;
        pinching = false;
        pinchPointers = null;
        pinchSpan = 0.0F;
        pressedCard = null;
        WallTask settle = settleTask;
        removeCallbacks(settle);
        ValueAnimator animator = settleAnimator;
        // Waits 500 ms while a 340 ms camera animation is still running, otherwise 160 ms, so
        // settling follows the end of the motion.
        postDelayed(settle, animator != null && animator.isRunning() ? 500L : 160L);
    }

    public final WallLayout layoutFor(GalleryCamera camera) {
        float scale;
        // Width and height are converted to dp; the item count comes from state.items.
        return new WallLayout(getWidth() / (scale = density), getHeight() / scale, ((ArrayList) state.items).size(), camera);
    }

    public final void animateTo(GalleryCamera camera) {
        ValueAnimator animator = settleAnimator;
        if (animator != null) {
            animator.cancel();
        }
        int animationMode = WallSettings.animationMode;
        Context context = getContext();
        // Without a measured size, or with animations disabled, the camera jumps directly.
        // setCamera ignores it until the view has a size, so it is not stored in that case.
        if (MotionSettings.animationsEnabled(context) && getReady()) {
            GalleryCamera from = (GalleryCamera) state.camera;
            // Clearing idle stops loadPosters from requesting the large focused image while the
            // camera is still moving.
            idle = false;
            WallTask settle = settleTask;
            removeCallbacks(settle);
            ValueAnimator cameraAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            cameraAnimator.setDuration(340L);
            cameraAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // The listener receives the start and end cameras, and the animator drives a fraction
            // from 0 to 1 over 340 ms.
            cameraAnimator.addUpdateListener(new CameraAnimationListener(this, from, camera));
            cameraAnimator.start();
            settleAnimator = cameraAnimator;
            // Scheduled after the 340 ms animation so that idle and the poster reload come once
            // the camera has stopped.
            postDelayed(settle, 500L);
            return;
        }
        idle = true;
        setCamera(camera);
    }

    // Drops requests for tiles that left the screen and starts at most eight pending loads;
    // once idle, the focused tile is also loaded at its on-screen size.
    public final void loadPosters() {
        // While detached nothing is requested, since onDetachedFromWindow cleared every target.
        if (!isAttachedToWindow()) {
            return;
        }
        GalleryTile focusedTile = visibleTiles.isEmpty() ? null : visibleTiles.get(0);
        ArtworkKey focusedKey;
        if (focusedTile != null) {
            if (!idle) {
                focusedTile = null;
            }
            if (focusedTile != null) {
                int size = posterSize(focusedTile);
                int index = focusedTile.index;
                focusedKey = new ArtworkKey(index, size);
            } else {
                focusedKey = null;
            }
        } else {
            focusedKey = null;
        }
        // Every visible tile wants its 72-pixel thumbnail, in nearest-first order.
        ArrayList<ArtworkKey> keys = new ArrayList<>(visibleTiles.size());
        for (GalleryTile tile : visibleTiles) {
            int index = tile.index;
            keys.add(new ArtworkKey(index, 72));
        }
        HashSet<ArtworkKey> wantedKeys = new HashSet<>(keys);
        LinkedHashMap targets = this.targets;
        ArrayList<ArtworkKey> staleKeys = new ArrayList<>();
        // A target is stale when neither a visible thumbnail nor the focused key wants it; its
        // bitmap and Glide request are then dropped.
        for (Object candidate : targets.keySet()) {
            ArtworkKey key = (ArtworkKey) candidate;
            if (!(Objects.equals(key, focusedKey) || wantedKeys.contains(key))) {
                staleKeys.add(key);
            }
        }
        RequestManager requestManager = this.requestManager;
        LinkedHashMap bitmaps = this.bitmaps;
        for (ArtworkKey key : staleKeys) {
            bitmaps.remove(key);
            Target target = (Target) targets.remove(key);
            if (target != null) {
                requestManager.clear(target);
            }
        }
        int pending = 0;
        for (Object key : targets.keySet()) {
            if (!bitmaps.containsKey(key)) {
                pending++;
            }
        }
        int budget = 0;
        // Only eight loads may be in flight. With 5 pending, 3 new requests start; with 8 or more,
        // the budget stays 0 and the loop below stops at once.
        int free = 8 - pending;
        if (free >= 0) {
            budget = free;
        }
        // The focused key goes last, so the sharper image is requested only when budget is left
        // after all visible thumbnails.
        ArrayList<ArtworkKey> requested = new ArrayList<>(keys);
        if (focusedKey != null) {
            requested.add(focusedKey);
        }
        for (ArtworkKey key : requested) {
            if (budget == 0) {
                break;
            }
            if (!targets.containsKey(key) && !failedKeys.contains(key)) {
                // The key's index points into state.items, the same list that layoutFor counts.
                String url = ((GalleryPoster) ((ArrayList) state.items).get(key.index)).source;
                int size = key.width;
                String sizedUrl = ImageUrls.resizeUrl(url, size);
                // Height follows the card's 2:3 shape; for example, width 144 gives 216.
                int height = size * 3 / 2;
                Target target = new ImageTarget(this, key, size, height);
                targets.put(key, target);
                Option<Boolean> decodeOption = c3.r_2.i;
                DiskCacheStrategy diskCacheStrategy = v2.o_2.b;
                RequestBuilder<Bitmap> request = requestManager.asBitmap().load(sizedUrl)
                        .set(decodeOption, Boolean.FALSE)
                        .diskCacheStrategy(diskCacheStrategy);
                // For a thumbnail whose URL the resize changed, the unresized URL is also loaded
                // at 72 by 108 as a Glide thumbnail request. It shows until the resized image
                // arrives.
                if (size == 72 && !Objects.equals(sizedUrl, url)) {
                    RequestBuilder<Bitmap> thumbnail = requestManager.asBitmap().load(url).override(size, height)
                            .set(decodeOption, Boolean.FALSE)
                            .diskCacheStrategy(diskCacheStrategy);
                    request.thumbnail(thumbnail);
                }
                request.into(target);
                budget--;
            }
        }
    }

    public final int posterSize(GalleryTile tile) {
        // On-screen card width in pixels is the larger tile scale times 60 dp times density. For
        // example, scale 1.5 at density 2 gives 180 px, which maps to the 360 bucket; scale 1 at
        // density 2 gives 120 px, which maps to 144.
        float pixels = Math.max(tile.scaleX, tile.scaleY) * 60.0F * density;
        return pixels > 360.0F ? 600 : pixels > 164.0F ? 360 : pixels > 78.0F ? 144 : 72;
    }

    public final GalleryPoster getFocused() {
        // The first visible tile is the one nearest the anchor.
        GalleryTile tile = visibleTiles.isEmpty() ? null : visibleTiles.get(0);
        return tile != null ? (GalleryPoster) ((ArrayList) state.items).get(tile.index) : null;
    }

    /**
     * True when the viewport's left or right edge is within 64 dp of the layout bounds, or its top
     * or bottom edge within 96 dp. It is false before the view has a size.
     */
    public final boolean getNeedsMore() {
        int width = getWidth();
        boolean needsMore = false;
        if (width > 0 && getHeight() > 0) {
            WallLayout layout = wallLayout;
            GalleryPoint cameraCenter = layout.camera.center;
            float centerX = cameraCenter.x;
            GalleryPoint screenCenter = layout.screenCenter;
            float screenCenterX = screenCenter.x;
            float scale = layout.scale;
            boolean nearEdge;
            // The viewport's left edge in layout units is center.x minus screenCenter.x divided by
            // scale; the right edge adds the remaining width divided by scale.
            if (!(centerX - screenCenterX / scale <= layout.minX + 64.0F)
                    && !((layout.width - screenCenterX) / scale + centerX >= layout.maxX - 64.0F)) {
                float screenCenterY = screenCenter.y;
                float centerY = cameraCenter.y;
                if (!(centerY - screenCenterY / scale <= layout.minY + 96.0F)
                        && !((layout.height - screenCenterY) / scale + centerY >= layout.maxY - 96.0F)) {
                    nearEdge = false;
                } else {
                    nearEdge = true;
                }
            } else {
                nearEdge = true;
            }
            if (nearEdge) {
                needsMore = true;
            }
        }
        return needsMore;
    }

    public final boolean getReady() {
        return getWidth() > 0 && getHeight() > 0;
    }

    public final void stopAutoScroll() {
        Choreographer.getInstance().removeFrameCallback(frameLoop);
        frameScheduled = false;
        lastFrameTime = 0L;
    }

    // Places every visible grid cell; cells near the anchor are drawn larger and brighter.
    public final void setCamera(GalleryCamera camera) {
        // Before measurement the camera is not stored in state, so a later setCamera with
        // state.camera uses the old value.
        if (!getReady()) {
            return;
        }
        wallLayout = layoutFor(camera);
        t_2 state = this.state;
        state.camera = camera;
        WallLayout layout = wallLayout;
        int count = layout.count;
        float width;
        float height;
        List<GalleryTile> tiles;
        // With no items or no size, the tile list becomes empty and callback still runs.
        if (count != 0 && !((width = layout.width) <= 0.0F) && !((height = layout.height) <= 0.0F)) {
            GalleryCamera current = layout.camera;
            GalleryPoint offset = current.offset;
            GalleryPoint center = layout.screenCenter.plus(offset);
            // The lens radius is 15 percent of the width, kept between 46 and 110 dp; for example,
            // width 400 gives 60.
            float radius = Math.min(Math.max(0.15F * width, 46.0F), 110.0F);
            float zoom = current.zoom;
            // The falloff widens as zoom grows, and the bulge strength scales linearly with zoom.
            float falloff = radius * (float) Math.pow(zoom, 0.65F);
            float falloffSquared = falloff * falloff;
            float strength = zoom * 2.25F;
            ArrayList<GalleryTile> placed = new ArrayList<>();
            GalleryPoint cameraCenter = current.center;
            // Rows are taken from the camera centre across 51 percent of the height, with a row
            // pitch of 96 dp; columns use half the width and a pitch of 64 dp.
            IntRange rows = WallLayout.visibleRange(layout, cameraCenter.y, 0.51F * height, 96.0F);
            int row = rows.getFirst();
            int lastRow = rows.getLast();
            if (row <= lastRow) {
                while (true) {
                    float halfWidth = width / 2.0F;
                    IntRange columns = WallLayout.visibleRange(layout, cameraCenter.x, halfWidth, 64.0F);
                    int column = columns.getFirst();
                    int lastColumn = columns.getLast();
                    if (column <= lastColumn) {
                        while (true) {
                            int index = GridIndex.at(column, row);
                            // Cells whose item index is at or past the item count stay empty.
                            if (index < count) {
                                GalleryPoint gridPosition = new GalleryPoint(column * 64.0F, row * 96.0F);
                                GalleryPoint relative = gridPosition.minus(layout.anchor);
                                float dx = relative.x;
                                float dxSquared = dx * dx;
                                float dy = relative.y;
                                float dySquared = dy * dy;
                                float distanceSquared = dxSquared + dySquared;
                                float normalized = distanceSquared / falloffSquared;
                                // At distance 0, near is 1 and far is 0.2, so radialScale is 0.8
                                // times strength plus layout.scale; at zoom 1 that is 1.8 plus
                                // layout.scale. Far away, both terms tend to 0 and the scale falls
                                // back to layout.scale.
                                float near = 1.0F / (float) Math.sqrt(normalized + 1.0F);
                                float far = 1.0F / (float) Math.sqrt(normalized + 25.0F);
                                float radialScale = (near - far) * strength + layout.scale;
                                // The card's position is its offset times radialScale of the
                                // squared distance. scaleX, skew and scaleY form the Jacobian of
                                // that map, and gradient is twice the derivative of radialScale
                                // with respect to the squared distance. Each card is drawn with
                                // the local linear shape of the warp.
                                float gradient = (near * near * near - far * far * far) * -strength / falloffSquared;
                                float scaleX = dxSquared * gradient + radialScale;
                                float skew = dx * dy * gradient;
                                float scaleY = dySquared * gradient + radialScale;
                                GalleryPoint screenPosition = center.plus(new GalleryPoint(dx * radialScale, dy * radialScale));
                                // These are the axis-aligned half extents of the transformed 60 by
                                // 90 card. A tile is kept only if this box overlaps the viewport.
                                float halfExtentX = Math.abs(skew) * 45.0F + scaleX * 30.0F;
                                float halfExtentY = Math.abs(skew) * 30.0F + 45.0F * scaleY;
                                float screenX = screenPosition.x;
                                if (!(screenX + halfExtentX <= 0.0F) && !(screenX - halfExtentX >= width)) {
                                    float screenY = screenPosition.y;
                                    if (!(screenY + halfExtentY <= 0.0F) && !(screenY - halfExtentY >= height)) {
                                        // Brightness is 1 at the anchor and falls towards 0.44 far
                                        // away.
                                        placed.add(new GalleryTile(index, screenPosition, gridPosition, scaleX, skew, scaleY,
                                                distanceSquared, 0.56F * near * near + 0.44F));
                                    }
                                }
                            }
                            if (column == lastColumn) {
                                break;
                            }
                            column++;
                        }
                    }
                    if (row == lastRow) {
                        break;
                    }
                    row++;
                }
            }
            // Nearest tile first: it is the focused one and is drawn on top.
            placed.sort((first, second) -> Float.compare(first.distanceSquared, second.distanceSquared));
            tiles = placed;
        } else {
            tiles = Collections.emptyList();
        }
        visibleTiles = tiles;
        invalidate();
        // Runs after visibleTiles and state.camera are updated, so the callback sees the new
        // placement.
        callback.invoke();
        if (!updatePosted) {
            updatePosted = true;
            post(updateTask);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getReady()) {
            // Places the tiles again on reattach, since detach dropped every loaded bitmap.
            setCamera((GalleryCamera) state.camera);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        stopAutoScroll();
        removeCallbacks(updateTask);
        removeCallbacks(settleTask);
        updatePosted = false;
        ValueAnimator animator = settleAnimator;
        if (animator != null) {
            animator.cancel();
        }
        LinkedHashMap targets = this.targets;
        // Iterates over a copy of the keys because entries are removed from targets inside the
        // loop.
        for (Object key : new ArrayList<Object>(targets.keySet())) {
            bitmaps.remove(key);
            Target target = (Target) targets.remove(key);
            if (target != null) {
                requestManager.clear(target);
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-15725300);
        canvas.save();
        float scale = density;
        // From here on, drawing is in dp.
        canvas.scale(scale, scale);
        // Drawn from last to first, so the nearest tile at index 0 is painted last and sits on
        // top.
        for (int index = visibleTiles.size() - 1; index >= 0; index--) {
            GalleryTile tile = visibleTiles.get(index);
            boolean focused = index == 0;
            float[] values = matrixValues;
            values[0] = tile.scaleX;
            // The transform is [scaleX skew x; skew scaleY y], which maps the card's
            // origin-centred frame onto its screen position.
            float skew = values[1] = tile.skew;
            GalleryPoint position = tile.screenPosition;
            values[2] = position.x;
            values[3] = skew;
            values[4] = tile.scaleY;
            values[5] = position.y;
            Matrix matrix = this.matrix;
            matrix.setValues(values);
            canvas.save();
            canvas.concat(matrix);
            Path clipPath = cardClipPath;
            // Clipping to the rounded card also rounds the bitmap and the dimming overlay drawn
            // after it.
            canvas.clipPath(clipPath);
            Paint paint = this.paint;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-13621983);
            RectF card = cardRect;
            canvas.drawRect(card, paint);
            LinkedHashMap bitmaps = this.bitmaps;
            int tileIndex;
            // Every tile uses its thumbnail. The focused tile switches to its size bucket only
            // once that bitmap has loaded.
            Bitmap bitmap = (Bitmap) bitmaps.get(new ArtworkKey(tileIndex = tile.index, 72));
            if (focused) {
                Bitmap sharper = (Bitmap) bitmaps.get(new ArtworkKey(tileIndex, posterSize(tile)));
                if (sharper != null) {
                    bitmap = sharper;
                }
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                // Center-crop the poster into the card.
                float fit = Math.max(card.width() / bitmap.getWidth(), card.height() / bitmap.getHeight());
                // For example, a 72 by 108 bitmap gives fit = max(60/72, 90/108) ≈ 0.833, which
                // fills the 60 by 90 card exactly.
                float halfWidth = bitmap.getWidth() * fit / 2.0F;
                float halfHeight = bitmap.getHeight() * fit / 2.0F;
                RectF dest = destRect;
                dest.set(-halfWidth, -halfHeight, halfWidth, halfHeight);
                paint.setAlpha(255);
                canvas.drawBitmap(bitmap, null, dest, paint);
            }
            paint.setColor(-16777216);
            // The overlay darkens by one minus brightness; brightness 0.44 gives alpha 142, and
            // the anchor tile gets 0.
            paint.setAlpha((int) ((1.0F - tile.brightness) * 255));
            canvas.drawRect(card, paint);
            // Only the focused tile gets an outline, drawn with the same rounded path used for the
            // clip.
            if (focused) {
                paint.setColor(-19620);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.35F);
                canvas.drawPath(clipPath, paint);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Scrollable only when there are items, which also gates the two scroll actions below.
        info.setScrollable(!((ArrayList) state.items).isEmpty());
        GalleryPoster focused = getFocused();
        if (focused != null) {
            info.setContentDescription("\u062f\u06cc\u0648\u0627\u0631 \u067e\u0648\u0633\u062a\u0631\u0647\u0627\u060c "
                    + focused.title);
        }
        if (info.isScrollable()) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        GalleryCamera camera;
        // D-pad up, down, left and right move the camera by one grid cell; other keys fall through
        // to View.
        switch (keyCode) {
            case 19:
                camera = wallLayout.step(0, -1);
                break;
            case 20:
                camera = wallLayout.step(0, 1);
                break;
            case 21:
                camera = wallLayout.step(-1, 0);
                break;
            case 22:
                camera = wallLayout.step(1, 0);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        animateTo(camera);
        return true;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Runs on the first measurement too, which is when the layout first gets a real size.
        setCamera((GalleryCamera) state.camera);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float scale;
        float x;
        float y;
        // The touch point is in dp, the same units as tile screen positions.
        GalleryPoint point = new GalleryPoint(x = event.getX() / (scale = density), y = event.getY() / scale);
        int actionMasked = event.getActionMasked();
        Object hit = null;
        // ACTION_DOWN is handled in the final else branch. ACTION_UP and ACTION_CANCEL reach
        // endGesture; MOVE, POINTER_DOWN and POINTER_UP return early.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                WallTask settle = settleTask;
                if (actionMasked == 2) {
                    GalleryPoint down = touchDownPoint;
                    if (down == null) {
                        return true;
                    }
                    boolean isPinching = pinching;
                    float slop = touchSlop;
                    if (isPinching) {
                        Pair<Integer, Integer> pointers = pinchPointers;
                        if (pointers != null) {
                            int firstIndex = event.findPointerIndex(pointers.getFirst().intValue());
                            int secondIndex = event.findPointerIndex(pointers.getSecond().intValue());
                            if (firstIndex >= 0 && secondIndex >= 0) {
                                float span = (float) Math.hypot(event.getX(firstIndex)
                                        - event.getX(secondIndex),
                                        event.getY(firstIndex) - event.getY(secondIndex));
                                float previousSpan = pinchSpan;
                                // Spans are in raw pixels, so the slop is scaled back to pixels.
                                // Requiring both spans above it avoids huge ratios from fingers
                                // nearly touching.
                                float minSpan = slop * scale;
                                if (previousSpan > minSpan && span > minSpan) {
                                    float ratio = span / previousSpan;
                                    if (!Float.isInfinite(ratio) && !Float.isNaN(ratio)) {
                                        // Zoom is multiplied by the span ratio; for example, a
                                        // span growing from 200 to 220 raises zoom by 10 percent.
                                        setCamera(wallLayout.zoomTo(((GalleryCamera) state.camera).zoom * ratio));
                                    }
                                }
                                // The span is stored even when zooming was skipped, so the next
                                // move compares against the latest distance.
                                pinchSpan = span;
                            }
                        }
                    } else if (dragging || (float) Math.hypot(x - down.x, y - down.y) > slop) {
                        dragging = true;
                        idle = false;
                        removeCallbacks(settle);
                        setCamera(wallLayout.dragTo(point, 0.0F));
                        // Keep scrolling every frame while the finger rests near an edge.
                        if (!Objects.equals(wallLayout.edgeVelocity(point), new GalleryPoint(0.0F, 0.0F))) {
                            if (!frameScheduled) {
                                frameScheduled = true;
                                Choreographer.getInstance().postFrameCallback(frameLoop);
                            }
                        } else {
                            stopAutoScroll();
                        }
                    }
                    lastTouchPoint = point;
                    return true;
                }
                if (actionMasked != 3) {
                    if (actionMasked != 5) {
                        if (actionMasked != 6) {
                            return true;
                        }
                        // POINTER_UP rebuilds the pinch from the remaining fingers, excluding the
                        // one that is lifting.
                        updatePinch(event, event.getActionIndex());
                        return true;
                    }
                    // A second finger stops edge auto-scroll and switches the gesture to pinching;
                    // it never becomes a drag afterwards.
                    stopAutoScroll();
                    pinching = true;
                    updatePinch(event, -1);
                    idle = false;
                    removeCallbacks(settle);
                    return true;
                }
            } else if (!dragging && !pinching) {
                // Tiles are tested nearest first, so where cards overlap, the one drawn on top
                // wins.
                Iterator<GalleryTile> iterator = visibleTiles.iterator();
                while (iterator.hasNext()) {
                    GalleryTile tile = iterator.next();
                    // Map the touch into the tile's frame with the inverse of its 2x2 transform.
                    GalleryPoint local = point.minus(tile.screenPosition);
                    float scaleX = tile.scaleX;
                    float scaleY = tile.scaleY;
                    float skew = tile.skew;
                    // The inverse of [[a, b], [b, c]] is [[c, -b], [-b, a]] divided by the
                    // determinant. A non-positive determinant is treated as a miss.
                    float determinant = scaleX * scaleY - skew * skew;
                    boolean inside;
                    if (!(determinant <= 0.0F)) {
                        float localX = local.x;
                        float localY = local.y;
                        inside = Math.abs((scaleY * localX - skew * localY) / determinant) <= 30.0F
                                && Math.abs((scaleX * localY - skew * localX) / determinant) <= 45.0F;
                    } else {
                        inside = false;
                    }
                    if (inside) {
                        hit = tile;
                        break;
                    }
                }
                if ((pressedCard = (GalleryTile) hit) != null) {
                    performClick();
                }
            }
            endGesture();
        } else {
            // A new touch stops auto-scroll and any camera animation, then starts fresh gesture
            // state.
            stopAutoScroll();
            ValueAnimator animator = settleAnimator;
            if (animator != null) {
                animator.cancel();
            }
            touchDownPoint = point;
            lastTouchPoint = point;
            dragging = false;
            pinching = false;
            pinchPointers = null;
            pinchSpan = 0.0F;
        }
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus ends the gesture so no drag or pinch state carries over.
        if (!hasWindowFocus) {
            endGesture();
        }
    }

    @Override
    public final boolean performAccessibilityAction(int action, Bundle arguments) {
        GalleryCamera camera;
        // Accessibility scroll forward moves down one row and scroll backward moves up one row;
        // other actions go to View.
        if (action != 4096) {
            if (action != 8192) {
                return super.performAccessibilityAction(action, arguments);
            }
            camera = wallLayout.step(0, -1);
        } else {
            camera = wallLayout.step(0, 1);
        }
        animateTo(camera);
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        GalleryTile tile = pressedCard;
        if (tile == null) {
            // Without a tapped tile, as with keyboard or accessibility clicks, the focused tile is
            // used. With no tiles, the click reports false.
            tile = visibleTiles.isEmpty() ? null : visibleTiles.get(0);
            if (tile == null) {
                return false;
            }
        }
        GalleryTile focused = visibleTiles.isEmpty() ? null : visibleTiles.get(0);
        int index = tile.index;
        // A tap on the focused tile at full zoom opens it; any other tap centers the tile.
        if (focused != null && index == focused.index) {
            t_2 state = this.state;
            // A small tolerance below 1 keeps animated or pinched zooms that end just short of 1
            // from blocking selection.
            if (((GalleryCamera) state.camera).zoom >= 0.999F) {
                Object item = ((ArrayList) state.items).get(index);
                selectionListener.invoke(item);
                return true;
            }
        }
        WallLayout layout = wallLayout;
        GalleryCamera current = layout.camera;
        // Centring also zooms in to at least 1, keeping any larger zoom.
        float zoom = Math.max(current.zoom, 1.0F);
        GalleryPoint gridPosition = tile.gridPosition;
        GalleryCamera centered = current.copy(gridPosition, current.offset, zoom);
        WallLayout centeredLayout = new WallLayout(layout.width, layout.height, layout.count, centered);
        GalleryCamera centeredCamera = centeredLayout.camera;
        // The layout is rebuilt around the tile. If its camera centre differs from the tile's grid
        // position, the gap is scaled to screen units and becomes the offset; otherwise the offset
        // is zero.
        animateTo(centeredCamera.copy(centeredCamera.center,
                gridPosition.minus(centeredCamera.center).times(centeredLayout.scale), centeredCamera.zoom));
        return true;
    }
}

package utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ranges.IndexRange;

/** Kotlin's collection functions under this class's names, with the collections screen's image load. */
public final class CollectionUtils extends collections.ListUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.indices. */
    public static IndexRange indices(java.util.Collection<?> collection) {
        return new IndexRange(0, collection.size() - 1);
    }

    /**
     * Loads url into image, cut to width by height pixels and centre-cropped. A blank url or the
     * text "null" loads nothing and clears the image.
     */
    public static void loadImage(Context context, ImageView image, String url, int width, int height) {
        String source = url == null || url.trim().isEmpty() || "null".equals(url) ? null : url;
        Glide.with(context).load(source).override(width, height).centerCrop().into(image);
    }
}

package k3;

import com.bumptech.glide.request.target.Target;

/** A load target (Glide's Target) under its short name. */
public interface h_2 extends Target<Object> {
}

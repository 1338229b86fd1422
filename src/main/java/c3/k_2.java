package c3;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Glide's CircleCrop under its short name. */
public class k_2 extends CircleCrop {
}

package v2;

import com.bumptech.glide.load.engine.Resource;

/** A loaded resource (Glide's Resource) under its short name. */
public interface d0_2 extends Resource<Object> {
}

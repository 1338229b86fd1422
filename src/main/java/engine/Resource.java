package engine;

/** A loaded resource (Glide's Resource) under this package's name. */
public interface Resource extends v2.d0_2 {
}

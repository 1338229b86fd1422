package caching;

/** RecyclerView.RecycledViewPool (m2.g1_2) under the name the home feed gives its rails' shared pool. */
public class ImageCache extends m2.g1_2 {
}

/*
 * Holds one process-wide ByteSizeCache, created with argument 1 at class load.
 */
package app.ui;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();

    public static final ByteSizeCache cache = new ByteSizeCache(1);
}

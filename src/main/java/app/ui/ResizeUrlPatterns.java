package app.ui;

/** Pattern matching the resized-image path segment of image URLs. */
public abstract class ResizeUrlPatterns {
    /**
     * This needs two digit-only segments and a trailing slash, e.g. "/resizeimages/300/450/".
     */
    public static final v4.f_2 resizeImagePattern =
            new v4.f_2("/resizeimages/[0-9]+/[0-9]+/");
}

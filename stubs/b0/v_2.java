package b0;

/**
 * Stand-in for a Media3 interface that the app's merged helper (app.lists.ApiUtils) implements; the
 * app calls none of its members, so it declares none.
 */
public interface v_2 {
}

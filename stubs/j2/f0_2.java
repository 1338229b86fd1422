package j2;

/**
 * Stand-in for Media3's PlayerView.ControllerVisibilityListener, as the app's PlayerListener
 * implements it: it overrides no callback, so it is a type only.
 */
public interface f0_2 {
}

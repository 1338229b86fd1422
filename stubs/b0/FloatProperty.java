package b0;

/**
 * Stand-in for the float setter the app's ValueSetter writes through; the player (l0.h0_2) takes
 * the value as its playback speed.
 */
public interface FloatProperty {
    void setValue(float value);
}

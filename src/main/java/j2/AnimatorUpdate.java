package j2;

/** The animator value listener (app.motion.AnimatorUpdate) under the name the scroll view uses. */
public class AnimatorUpdate extends app.motion.AnimatorUpdate {
    public AnimatorUpdate(int kind, Object target) {
        super(kind, target);
    }
}

package app.ui;

/** Maps {@link OnboardingStep} constants to the case labels of switches over them. */
public abstract class LiSwitchMap {
    public static final int[] $SwitchMap$b4$li;

    static {
        int[] map = new int[OnboardingStep.values().length];
        try {
            OnboardingStep step = OnboardingStep.Intro;
            // Slots are indexed by ordinal and hold case labels starting at 1. A slot left at 0
            // falls to the default branch.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OnboardingStep step = OnboardingStep.Intro;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$b4$li = map;
    }
}

package app.ui;

/** The skippable segments of a title: its opening titles and its end credits. */
public enum OnboardingStep {
    Intro,
    Outro
}

package app.bars;

/** Sets whether the status and navigation bars draw dark icons for a light background. */
public interface BarController {
    void setLightStatusBars(boolean light);

    void setLightNavigationBars(boolean light);
}

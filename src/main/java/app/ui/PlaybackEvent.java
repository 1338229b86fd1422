package app.ui;

/** The "Playback" analytics events of the player; id is the event's action name. */
public enum PlaybackEvent {
    START("Start"),
    COMPLETE("Complete"),
    ERROR("Error");

    public final String id;

    PlaybackEvent(String id) {
        this.id = id;
    }
}

package events;

/** Something that happened, queued for an EventDispatcher. */
public interface Event {
}

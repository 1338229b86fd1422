package resources;

/** Hands an event (or none) on to its listeners. */
public interface Dispatcher {
    void dispatch(Object event);
}

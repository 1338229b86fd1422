package events;

import java.util.concurrent.LinkedBlockingQueue;

/** Takes events off its queue, waiting for each, and hands each to dispatch. */
public abstract class EventDispatcher {
    public final Queue queue = new Queue();

    public abstract void dispatch(Event event);

    /** The events waiting to be dispatched. */
    public static final class Queue {
        private final LinkedBlockingQueue<Event> events = new LinkedBlockingQueue<>();

        public final void add(Event event) {
            this.events.add(event);
        }

        /** The oldest event, waiting for one to arrive. */
        public final Event remove() throws InterruptedException {
            return this.events.take();
        }
    }
}

package x5;

/** Stand-in for the analytics tracker SDK's DispatcherFactory: u() makes the dispatcher of a tracker. */
public interface e_2 {
    batch.BatchWorker u(w5.b_2 tracker);
}

package a5;

import kotlinx.coroutines.sync.Mutex;

/** kotlinx's Mutex under its short name: f(owner) unlocks it. */
public interface d_2 extends Mutex {
    default void f(Object owner) {
        unlock(owner);
    }
}

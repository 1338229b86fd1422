package resources;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A value held by an owner until it is released: releasing it once tells the callback (if any) of
 * the value and takes it off the owner's pending set.
 */
public final class Releasable {
    public final Owner owner;
    public final Object value;
    public final Callback callback;
    public boolean released;

    public Releasable(Owner owner, Object value, Callback callback) {
        this.owner = owner;
        this.value = value;
        this.callback = callback;
        owner.pending.add(this);
    }

    /** Keeps the values that are not released yet. */
    public static final class Owner {
        public final Set<Releasable> pending = new LinkedHashSet<>();
    }
}

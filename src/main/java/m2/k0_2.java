package m2;

import java.util.List;

/** The list listener an adapter adds to its differ: each new current list is handed to the adapter. */
public final class k0_2 {
    public final s0_2 adapter;

    public k0_2(s0_2 adapter) {
        this.adapter = adapter;
    }

    public final void a(List previous, List current) {
        this.adapter.onCurrentListChanged(previous, current);
    }
}

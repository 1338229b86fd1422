/*
 * Buffers packet entries in a deque capped at 512, in front of a packet source. a() appends an
 * entry, b() drains the deque into the caller's list, and d() pushes a list back onto the front.
 * e(true) pulls pending entries from the source onto the front of the queue, and e(false) drains
 * the queue and passes the entries to the source's a(). c() returns true only when the queue is
 * empty and the source's list is empty or could not be checked. Exceptions and linkage errors
 * raised by the source are caught and ignored.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public final class PacketQueue extends x5.g_2 {
    public final x5.h_2 source;
    public final LinkedBlockingDeque queue;

    public PacketQueue(x5.h_2 packetSource) {
        super(packetSource);
        this.source = packetSource;
        this.queue = new LinkedBlockingDeque<>(512);
    }

    @Override
    public final void a(x5.f_2 packetEntry) {
        // offerLast returns false once 512 entries are queued, so an entry added to a full queue
        // is dropped.
        this.queue.offerLast(packetEntry);
    }

    @Override
    public final void b(ArrayList arrayList) {
        this.queue.drainTo(arrayList);
    }

    @Override
    public final boolean c() {
        if (this.queue.isEmpty()) {
            x5.h_2 packetSource = this.source;
            boolean sourceEmpty = true;
            try {
                synchronized (packetSource) {
                    // The flag f is checked and set under the source's lock, so b() runs only on
                    // the first check.
                    if (!packetSource.f) {
                        packetSource.b();
                        packetSource.f = true;
                    }
                    sourceEmpty = packetSource.a.isEmpty();
                }
            } catch (Exception | LinkageError ignored) {
            }
            if (!sourceEmpty) {
                return false;
            }
            return true;
        }
        return false;
    }

    // Puts the entries back at the head of the queue, keeping their order.
    @Override
    public final void d(List pending) {
        e4.c_2.i(pending, "pending");
        // The loop walks from the last element to the first, so [x, y, z] is offered as z, then y,
        // then x; it stops at the first offer refused by a full deque.
        for (int size = pending.size() - 1; size >= 0 && this.queue.offerFirst(pending.get(size)); size--) {
        }
    }

    @Override
    public final boolean e(boolean fromSource) {
        LinkedBlockingDeque linkedBlockingDeque = this.queue;
        x5.h_2 packetSource = this.source;
        if (fromSource) {
            // If the source's d() throws, this initial value is what gets pushed back.
            List pending = d4.o_2.q;
            try {
                pending = packetSource.d();
            } catch (Exception | LinkageError ignored) {
            }
            d(pending);
            // The result counts every queued entry, including those that were queued before this
            // call.
            return !linkedBlockingDeque.isEmpty();
        }
        if (!linkedBlockingDeque.isEmpty()) {
            ArrayList arrayList = new ArrayList<>();
            linkedBlockingDeque.drainTo(arrayList);
            if (!arrayList.isEmpty()) {
                try {
                    packetSource.a(arrayList);
                } catch (Exception | LinkageError ignored) {
                }
            }
            // Returns false even after entries have been handed to the source.
            return false;
        }
        return false;
    }
}

/*
 * Wraps an o4.a_2 source: modes 0 and 1 call source.c() and return kotlin.Unit, discarding its
 * result, while any other mode returns the source's result as a List, or d4.o_2.q if
 * SSLPeerUnverifiedException is thrown.
 */
package app.ui;

public final class DeferredCallable extends p4.g_2 implements o4.a_2 {
public final int mode; public final o4.a_2 source;
public DeferredCallable(int mode, o4.a_2 source) { super(0); this.mode = mode; this.source = source; }
/**
 * Both arms of each inner switch call source.c(), so mode 0 and mode 1 behave alike.
 */
@Override public Object c() { kotlin.Unit u = kotlin.Unit.INSTANCE; java.util.List results; switch (mode) { case 0: switch (mode) { case 0: source.c(); break; default: source.c(); break; } return u; case 1: switch (mode) { case 0: source.c(); break; default: source.c(); break; } return u; default: try { /* source.c() may throw SSLPeerUnverifiedException without declaring it; this keeps the catch legal */ if (false) { throw (javax.net.ssl.SSLPeerUnverifiedException) null; } results = (java.util.List) source.c(); } catch (javax.net.ssl.SSLPeerUnverifiedException e) { results = d4.o_2.q; } return results; } }
}

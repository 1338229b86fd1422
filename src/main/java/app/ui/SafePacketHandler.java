/*
 * Calls the inherited packet handling but returns false when it throws any Exception or
 * LinkageError, instead of letting the error propagate.
 */
package app.ui;

public final class SafePacketHandler extends x5.b_2 {
    @Override
    public final boolean a(x5.i_2 packet) {
        e4.c_2.i(packet, "packet");
        try {
            return super.a(packet);
        } catch (Exception | LinkageError ignored) {
            return false;
        }
    }
}

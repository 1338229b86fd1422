/*
 * Builds the tracker's x5.a_2 from four parts: a PacketQueue over a store made from the tracker,
 * SafeDefaults from the captured context, a RequestBatcher aimed at the tracker's API URL, and a
 * SafePacketHandler.
 */
package app.ui;

import android.content.Context;

public final class ImageLoaderFactory implements x5.e_2 {
    public final Context context;

    public ImageLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public final x5.a_2 u(w5.b_2 tracker) {
        Context context = this.context;
        e4.c_2.i(context, "$context");
        // The cache size of 524288 is written to the tracker's preferences before the store is
        // made from that same tracker.
        tracker.a().edit().putLong("tracker.cache.size", 524288L).apply();
        x5.h_2 store = new x5.h_2(tracker);
        PacketQueue packetQueue = new PacketQueue(store);
        SafeDefaults safeDefaults = new SafeDefaults(context);
        String str = tracker.b;
        e4.c_2.h(str, "getAPIUrl(...)");
        return new x5.a_2(packetQueue, safeDefaults, new RequestBatcher(str), new SafePacketHandler());
    }
}

/*
 * Two-argument callback whose behavior depends on kind, which is fixed by the constructor used.
 * With kind 0 it holds strings and an optional Float; invoked with a tracker and a hit, it fills a
 * y5.c_2 event and passes the tracker to the event's k method. With kind 1 it holds a
 * MainActivity, a DetailScreen and a p4.m_2 reference; invoked with a Boolean and a completion
 * function, it hands a new BookmarkSyncJob to g4.g_2.s on the activity's lifecycle scope. The
 * loosely typed context, callback and extra fields are cast differently in each branch, so they
 * only match the constructor that set kind.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import p4.Lambda;

public final class ActionCoroutine extends Lambda implements Function2 {
    /**
     * Either 0 or 1. invoke treats every value other than 0 as the bookmark branch.
     */
    public final int kind;
    public final Object context;
    public final Object callback;
    public final String title;
    public final String subtitle;
    public final Serializable extra;

    public ActionCoroutine(String title, String subtitle, String context, String callback, Float extra) {
        super(2);
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.context = context;
        this.callback = callback;
        this.extra = extra;
    }

    public ActionCoroutine(MainActivity activity, DetailScreen detailScreen, String title, String subtitle, p4.m_2 ref) {
        super(2);
        this.kind = 1;
        this.context = activity;
        this.callback = detailScreen;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = ref;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                w5.b_2 tracker = (w5.b_2) first;
                y5.e_2 hit = (y5.e_2) second;
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                Intrinsics.checkNotNullParameter(hit, "hit");
                Analytics playbackTracker = Analytics.instance;
                y5.c_2 event = new y5.c_2(hit, this.title, this.subtitle);
                event.d = (String) this.context;
                event.e = (String) this.callback;
                Float value = (Float) this.extra;
                // A null extra leaves f with whatever value y5.c_2 gave it on construction.
                if (value != null) {
                    event.f = value.floatValue();
                }
                event.k(tracker);
                return unit;
            default:
                boolean booleanValue = ((Boolean) first).booleanValue();
                Function1 done = (Function1) second;
                Intrinsics.checkNotNullParameter(done, "done");
                MainActivity mainActivity = (MainActivity) this.context;
                // The Boolean from first and the done callback go into the job alongside the
                // activity, screen, title, subtitle and reference saved by the second constructor.
                g4.g_2.s(com.bumptech.glide.c_2.J(mainActivity), null, new BookmarkSyncJob(mainActivity, (DetailScreen) this.callback, done, booleanValue, this.title, this.subtitle, (p4.m_2) this.extra, null), 3);
                return unit;
        }
    }
}

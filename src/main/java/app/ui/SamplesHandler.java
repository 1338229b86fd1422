package app.ui;

import com.bridador.mobile.PlayerActivity;

import java.util.List;

public final class SamplesHandler extends p4.g_2 implements o4.q_2 {
    public final PlayerActivity activity;
    public final WatchTarget session;

    public SamplesHandler(PlayerActivity playerActivity, WatchTarget watchTarget) {
        super(3);
        this.activity = playerActivity;
        this.session = watchTarget;
    }

    /**
     * The second argument must be a Boolean, since the cast throws otherwise, but its value is
     * unused. The coroutine is launched and this returns without waiting, with done passed along.
     */
    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        ((Boolean) obj2).booleanValue();
        o4.l_2 done = (o4.l_2) obj3;
        e4.c_2.i(list, "samples");
        e4.c_2.i(done, "done");
        // Sent outside the screen's scope: the last samples, sent at close or once a send still out
        // then returns, reach the server after the screen is gone.
        g4.g_2.s(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), new SendWatchTrackCoroutine(this.activity, this.session, list, done, null), 2);
        return kotlin.Unit.INSTANCE;
    }
}

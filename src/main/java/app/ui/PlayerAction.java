/*
 * Two-argument callback bound to a PlayerActivity whose id chooses the work. Id 0 forwards a
 * PlaybackEvent and its value to Analytics.trackEvent. Id 1 turns a watch-progress action string
 * into either a quality event or a "Watch Progress" event. Other ids schedule an action on the
 * player view after a delay in milliseconds. The analytics branches use the activity's key from
 * getKey, and n always returns kotlin.Unit.
 */
package app.ui;

import android.view.View;

import com.bridador.mobile.PlayerActivity;

public final class PlayerAction extends p4.g_2 implements o4.p_2 {

    public final int id;
    public final PlayerActivity player;

    public PlayerAction(int i4, PlayerActivity playerActivity) {
        super(2);
        this.id = i4;
        this.player = playerActivity;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PlayerActivity playerActivity = this.player;
        switch (id) {
            case 0: {
                PlaybackEvent action = (PlaybackEvent) obj;
                String value = (String) obj2;
                e4.c_2.i(action, "action");
                Analytics analytics = Analytics.INSTANCE;
                int count = PlayerActivity.instanceCount;
                String key = playerActivity.getKey();
                e4.c_2.h(key, "access$getKey(...)");
                Analytics.trackEvent(playerActivity, key, action, value);
                break;
            }
            case 1: {
                String action2 = (String) obj;
                Float f4 = (Float) obj2;
                e4.c_2.i(action2, "action");
                // The action string goes through v4.l_2.v0 with "Watched ", then v4.l_2.w0 with
                // "%", then v4.j_2.d0. A null result sends the whole string to trackQuality with
                // the source label and the Float argument; a number sends a "Watch Progress" event
                // instead.
                Integer percent = v4.j_2.d0(v4.l_2.w0("%", v4.l_2.v0("Watched ", action2)));
                Analytics analytics = Analytics.INSTANCE;
                if (percent == null) {
                    int count = PlayerActivity.instanceCount;
                    String key = playerActivity.getKey();
                    e4.c_2.h(key, "access$getKey(...)");
                    Analytics.trackQuality(playerActivity, key, action2, playerActivity.getSourceLabel(), f4);
                } else {
                    int count = PlayerActivity.instanceCount;
                    String key = playerActivity.getKey();
                    e4.c_2.h(key, "access$getKey(...)");
                    int iIntValue = percent;
                    String sourceLabel = playerActivity.getSourceLabel();
                    // The label is rebuilt from the parsed number, and the target joins the
                    // playback key and the source label with " / ".
                    String str = x5.c_2.d("Watched ", iIntValue, "%");
                    String strPlayerKey = Analytics.playerKey(key);
                    String target = a.a_2.o(Analytics.buildPlaybackKey(key), " / ", sourceLabel);
                    Analytics.send(playerActivity, new ActionCoroutine("Watch Progress", str, strPlayerKey, target, null));
                }
                break;
            }
            default: {
                long jLongValue = ((Number) obj).longValue();
                o4.a_2 action3 = (o4.a_2) obj2;
                e4.c_2.i(action3, "action");
                // The task is built with the p4.m_2 holder and then stored in the holder's field
                // q, so the runnable is given a reference to its own holder. It is also added to
                // pendingRunnables before posting.
                p4.m_2 taskRef = new p4.m_2();
                androidx.fragment.app.d_2 task = (androidx.fragment.app.d_2) (taskRef.q = new androidx.fragment.app.d_2(playerActivity, taskRef, action3, 13));
                playerActivity.pendingRunnables.add(task);
                View view = playerActivity.playerView;
                // A null playerView ends the branch with a throw after the task was already added
                // to pendingRunnables.
                if (view == null) {
                    e4.c_2.W("view");
                    throw null;
                }
                Object obj3 = taskRef.q;
                if (obj3 == null) {
                    e4.c_2.W("task");
                    throw null;
                }
                view.postDelayed((Runnable) obj3, jLongValue);
                break;
            }
        }
        return unit;
    }
}

package androidx.lifecycle;

import android.app.Activity;
import android.content.SharedPreferences;

import app.ui.AccountCodec;
import app.ui.CategoryBrowser;
import app.ui.EventBatcher;
import app.ui.HomeFeedView;
import app.ui.InsightsCard;
import app.ui.TimedApiRequest;
import app.ui.TlsSupport;

import java.util.List;

import support.DisplayPrefs;

/**
 * The app's no-argument lambdas, one class for all of them, chosen by kind: 2 makes the timed
 * runner of an item repository's website requests; 3 retries the categories screen, 11 the
 * viewer's insights; 4 reads the signed-in account of an activity; 5 tells whether animations
 * are on; 7 whether the home feed may run its next queued load (it is at rest and has the window
 * focus); 8 opens the magazine's article list; 9 turns a player's subtitles off; 12 flushes a
 * watch-event batcher again; 14 hands back a connection's peer certificates.
 */
public final class j0_2 implements functions.Action<Object>, Runnable {
    public final int kind;
    public final Object owner;

    public j0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object owner = this.owner;
        switch (this.kind) {
            case 2:
                return new TimedApiRequest(TlsSupport.getTlsClient(), 40_000L);
            case 3:
                ((CategoryBrowser) owner).onRetry.invoke();
                return kotlin.Unit.INSTANCE;
            case 4: {
                SharedPreferences prefs = ((Activity) owner).getSharedPreferences("bridador", 0);
                // The five keys are read together, under the preferences' lock.
                synchronized (prefs) {
                    return AccountCodec.decode(prefs.getString("auth_token", null),
                            prefs.getString("auth_mobile", null),
                            prefs.getString("auth_username", null),
                            prefs.getString("auth_avatar", null),
                            prefs.getString("auth_user_id", null));
                }
            }
            case 5:
                return DisplayPrefs.isAnimationEnabled((Activity) owner);
            case 7: {
                HomeFeedView feed = (HomeFeedView) owner;
                return feed.getScrollState() == 0 && feed.hasWindowFocus();
            }
            case 8:
                ((o4.l_2) owner).b(null);
                return kotlin.Unit.INSTANCE;
            case 9: {
                l0.h0_2 player = (l0.h0_2) owner;
                z0.h_2 builder = new z0.h_2(player.K());
                // 3 is the text track type: any chosen subtitle is dropped and text is disabled.
                builder.a(3);
                builder.f(3, true);
                player.X(builder.h());
                return kotlin.Unit.INSTANCE;
            }
            case 11:
                ((InsightsCard) owner).onAction.invoke();
                return kotlin.Unit.INSTANCE;
            case 12:
                ((EventBatcher) owner).flush(false);
                return kotlin.Unit.INSTANCE;
            default:
                return (List) owner;
        }
    }

    @Override
    public final void run() {
        invoke();
    }
}

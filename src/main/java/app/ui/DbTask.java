/*
 * Zero-argument callback that hands a stored key string to one of two sinks on a HomeFeed and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import o4.Function0;
import p4.Lambda;

public class DbTask extends Lambda implements Function0 {
    public final int kind;
    public final HomeFeed feed;
    public final String key;

    public DbTask(HomeFeed homeFeed, String str, int i) {
        super(0);
        this.kind = i;
        this.feed = homeFeed;
        this.key = str;
    }

    @Override // o4.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomeFeed homeFeed = this.feed;
        String str = this.key;
        // Both outer branches repeat the same inner choice, so only kind matters: 0 sends key to
        // dataSource and any other value sends it to eventSink. The sink is read from the feed
        // when invoke runs, not when the task is built.
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        homeFeed.dataSource.accept(str);
                        return unit;
                    default:
                        homeFeed.eventSink.accept(str);
                        return unit;
                }
            default:
                switch (this.kind) {
                    case 0:
                        homeFeed.dataSource.accept(str);
                        return unit;
                    default:
                        homeFeed.eventSink.accept(str);
                        return unit;
                }
        }
    }
}

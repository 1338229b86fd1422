/*
 * A zero-argument callback that holds a media object and a command string and passes both to d_2.a
 * when invoked. Each variant (0, 1, 2 and any other) takes a branch that makes the identical call,
 * so variant does not change the behaviour. invoke calls perform and then returns Unit in every
 * branch.
 */
package app.ui;

import kotlin.Unit;
import functions.Function0;
import lambdas.Lambda;

public final class MediaCommandAction extends Lambda implements Function0 {
    public final int variant;
    public final android.support.v4.media.d_2 media;
    public final String command;

    public MediaCommandAction(android.support.v4.media.d_2 media, String command, int variant) {
        super(0);
        this.variant = variant;
        this.media = media;
        this.command = command;
    }

    public final void perform() {
        int variant = this.variant;
        String command = this.command;
        android.support.v4.media.d_2 media = this.media;
        // All four branches are identical, so a new variant needs no case of its own unless it
        // should act differently.
        switch (variant) {
            case 0:
                android.support.v4.media.d_2.a(media, command);
                return;
            case 1:
                android.support.v4.media.d_2.a(media, command);
                return;
            case 2:
                android.support.v4.media.d_2.a(media, command);
                return;
            default:
                android.support.v4.media.d_2.a(media, command);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}

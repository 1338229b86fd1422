package tasks;

import app.ui.CollectionsScreen;

/**
 * Posted by the selected page of the collections hero once it is laid out: kind 3 starts that
 * page's hero animation.
 */
public final class PositionTask implements Runnable {
    public final int position;
    public final int kind;
    public final Object host;

    public PositionTask(int position, int kind, Object host) {
        this.position = position;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        ((CollectionsScreen) host).animateHeroTo(position, true);
    }
}

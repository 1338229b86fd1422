package n0;

import app.ui.NavigationDrawer;

/**
 * Runnable whose kind picks the target. Kind 1 runs after a NavigationDrawer switched modes: the
 * search mode starts at the top of the list, and going back restores the scroll offset the
 * sections had before.
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public m_2(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        NavigationDrawer drawer = (NavigationDrawer) this.target;
        drawer.scrollView.scrollTo(0, this.flag ? 0 : drawer.savedScrollY);
    }
}

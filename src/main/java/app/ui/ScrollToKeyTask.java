/*
 * A Runnable that moves a DetailScreen to the section named by key and then focuses one of that
 * section's buttons. The constructor sets the mode: (screen, key) gives mode 1 and (key, screen)
 * gives mode 0. Mode 0 opens the magazine for the "magazine" key and otherwise smooth-scrolls to
 * the section. Mode 1 jumps to the collapsed scroll offset and updates the collapse state. Both
 * modes focus the last button when the menu panel is visible and the first button otherwise.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import java.util.List;

import collections.EmptyList;
import collections.ListUtils;
import collections.MapUtils;
import runtime.Checks;

public final class ScrollToKeyTask implements Runnable {
    public final int mode;
    public final DetailScreen screen;
    public final String key;

    public ScrollToKeyTask(DetailScreen screen, String key) {
        mode = 1;
        this.screen = screen;
        this.key = key;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DetailScreen screen = this.screen;
        String key = this.key;
        switch (mode) {
            case 0:
                {
                    if (Checks.areEqual(key, "magazine")) {
                        screen.openMagazine();
                    } else {
                        View section = (View) MapUtils.getValue(screen.sectionViews, key);
                        int top = screen.sectionsContainer.getTop();
                        // The target is the section's top plus the container's top, minus the
                        // header height and dp(56), so the section ends up below the header. A
                        // negative sum is replaced by 0.
                        int target = section.getTop() + top - screen.headerHeight - screen.dp(56);
                        int scrollY = target < 0 ? 0 : target;
                        screen.scrollView.smoothScrollTo(0, scrollY);
                    }
                    int visibility = screen.menuPanel.getVisibility();
                    // When there is no button list for the key, nothing is focused.
                    List buttons = (List) screen.sectionButtons.get(key);
                    View button;
                    if (visibility == View.VISIBLE) {
                        button = buttons == null ? null : (Button) ListUtils.lastOrNull(buttons);
                    } else {
                        button = buttons == null ? null : (Button) ListUtils.firstOrNull(buttons);
                    }
                    if (button != null) {
                        button.requestFocus();
                    }
                    return;
                }
            default:
                {
                    // The same offset is read again after the scroll, because the scroll view may
                    // stop short of it when its content is too short. In that case the screen is
                    // not marked collapsed.
                    int offset = screen.collapsedScroll();
                    View view = screen.scrollView;
                    view.scrollTo(0, offset);
                    screen.setCollapsed(view.getScrollY() >= screen.collapsedScroll());
                    List buttons = (List) screen.sectionButtons.get(key);
                    if (buttons == null) {
                        // A missing button list is treated as empty, so no focus is requested.
                        buttons = EmptyList.INSTANCE;
                    }
                    View button = (Button) (screen.menuPanel.getVisibility() == View.VISIBLE
                            ? ListUtils.lastOrNull(buttons)
                            : ListUtils.firstOrNull(buttons));
                    if (button != null) {
                        button.requestFocus();
                    }
                    return;
                }
        }
    }

    public ScrollToKeyTask(String key, DetailScreen screen) {
        mode = 0;
        this.key = key;
        this.screen = screen;
    }
}

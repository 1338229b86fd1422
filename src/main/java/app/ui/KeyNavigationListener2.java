/*
 * Key listener that gives D-pad keys a screen-specific meaning, with each instance bound to one
 * target object. The type chosen at construction decides the cast of target: 0 to AuthScreen, 1 to
 * PlayerActivity, 2 to ChapterPickerDialog, and any other value to DateListController. A
 * mismatched pair fails with ClassCastException on the first key. Each branch acts only on a
 * key-down event and returns true only when it acted. Key-up events and unlisted keys are left to
 * the default focus search.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.media3.ui.PlayerView;

import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.R;

import d4.m_2;
import e4.c_2;
import l0.h0_2;

import java.util.ArrayList;

import org.json.JSONObject;

public final class KeyNavigationListener2 implements View.OnKeyListener {
    /**
     * Selects the branch in onKey and must match the runtime type of target.
     */
    public final int type;

    public final Object target;

    public KeyNavigationListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int type = this.type;
        // Stays false unless a branch sets it, which makes the listener decline the event.
        boolean handled = false;
        Object target = this.target;
        // Each type handles D-pad navigation for a different screen
        switch (type) {
            case 0:
                {
                    AuthScreen screen = (AuthScreen) target;
                    c_2.i(screen, "this$0");
                    // Action 0 is ACTION_DOWN. The key codes below are the Android D-pad
                    // constants: 19 up, 20 down, 21 left, 22 right and 23 center.
                    if (event.getAction() == 0) {
                        ArrayList buttons = screen.keypadButtons;
                        Object item;
                        View next;
                        switch (keyCode) {
                            case 19:
                                {
                                    next = screen.backButton;
                                    // If back has not been assigned, the branch ends in an
                                    // exception instead of returning false.
                                    if (next == null) {
                                        c_2.W("back");
                                        throw null;
                                    }
                                    next.requestFocus();
                                    break;
                                }
                            case 20:
                                {
                                    // The password field is optional. When it is null, down falls
                                    // through to the primary button, which must then be set.
                                    next = screen.passwordField;
                                    if (next != null) {
                                        next.requestFocus();
                                        break;
                                    }
                                    next = screen.primaryButton;
                                    if (next == null) {
                                        c_2.W("primary");
                                        throw null;
                                    }
                                    next.requestFocus();
                                    break;
                                }
                            case 21:
                                if (!buttons.isEmpty()) {
                                    // A non-empty check is not enough here: get(2) needs at least
                                    // three keypad buttons, and a list of one or two throws
                                    // IndexOutOfBoundsException.
                                    item = buttons.get(2);
                                    next = (Button) item;
                                    next.requestFocus();
                                    break;
                                }
                                return handled;
                            case 22:
                                if (!buttons.isEmpty()) {
                                    // Right is consumed without moving focus, so the default focus
                                    // search never runs for it while the keypad has buttons.
                                    break;
                                }
                                return handled;
                            case 23:
                                if (!buttons.isEmpty()) {
                                    // Center focuses the button that m_2.o0 returns from the
                                    // keypad list. An empty list leaves the event unhandled.
                                    item = m_2.o0(buttons);
                                    next = (Button) item;
                                    next.requestFocus();
                                    break;
                                }
                                return handled;
                            default:
                                return handled;
                        }
                        // Reached only through a break, so every key that acted is reported as
                        // consumed.
                        handled = true;
                    }
                    return handled;
                }
            case 1:
                {
                    PlayerActivity activity = (PlayerActivity) target;
                    int level = PlayerActivity.LEVEL;
                    c_2.i(activity, "this$0");
                    if (event.getAction() == 0) {
                        PlayerView playerView;
                        int resId;
                        switch (keyCode) {
                            case 19:
                                resId = R.id.exo_progress;
                                // Up and down pass a player control view id to seekBy and do
                                // nothing else here.
                                activity.seekBy(resId);
                                break;
                            case 20:
                                resId = R.id.exo_play_pause;
                                activity.seekBy(resId);
                                break;
                            case 21:
                                {
                                    h0_2 player = activity.player;
                                    if (player != null) {
                                        player.e0();
                                        // Left passes the negative of player.u and right passes
                                        // player.v. Both skip the player calls when there is no
                                        // player, but still call playerView.h().
                                        player.m(11, -player.u);
                                    }
                                    playerView = activity.playerView;
                                    // playerView must be set by the time keys arrive, or the event
                                    // ends in an exception.
                                    if (playerView == null) {
                                        c_2.W("view");
                                        throw null;
                                    }
                                    playerView.h();
                                    break;
                                }
                            case 22:
                                {
                                    h0_2 player = activity.player;
                                    if (player != null) {
                                        player.e0();
                                        player.m(12, player.v);
                                    }
                                    playerView = activity.playerView;
                                    if (playerView == null) {
                                        c_2.W("view");
                                        throw null;
                                    }
                                    playerView.h();
                                    break;
                                }
                            default:
                                return handled;
                        }
                        handled = true;
                    }
                    return handled;
                }
            case 2:
                {
                    ChapterPickerDialog dialog = (ChapterPickerDialog) target;
                    int defaultIndex = ChapterPickerDialog.DEFAULT_INDEX;
                    c_2.i(dialog, "this$0");
                    // Only down is taken over. selectedChapter is used as an index into
                    // chapterButtons, so it must be in range.
                    if (event.getAction() == 0 && keyCode == 20) {
                        View button = (Button) dialog.chapterButtons.get(dialog.selectedChapter);
                        if (button != null) {
                            button.requestFocus();
                        }
                        // Down is consumed even when the selected entry is null, so in that case
                        // focus stays where it is.
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    DateListController controller = (DateListController) target;
                    c_2.i(controller, "this$0");
                    // Down is consumed only when the adapter holds items. On an empty list the
                    // default focus search runs.
                    if (keyCode == 20 && event.getAction() == 0) {
                        ItemAdapter adapter = controller.adapter;
                        if (adapter.getItemCount() > 0) {
                            String selectedKey = controller.state.selectedKey;
                            // A remembered selectedKey wins. Otherwise the key is dateKey of the
                            // item that m_2.o0 returns from the adapter's list.
                            controller.focusDate(selectedKey == null ? DateListController.dateKey((JSONObject) m_2.o0(adapter.getItems())) : selectedKey);
                            handled = true;
                        }
                    }
                    return handled;
                }
        }
    }
}

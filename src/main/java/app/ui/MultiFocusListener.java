/*
 * One focus listener class that serves several screens, chosen by kind. The three Object fields
 * are cast per kind, so the arguments must be in the order that kind's branch expects. Kind 0
 * refreshes DetailScreen season buttons. Kind 1 restyles a DetailScreen action button. Kind 2
 * outlines a ProfileAuthScreen avatar. Any other kind records a DateListController selection and
 * shows or hides a focus ring.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;

public final class MultiFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public MultiFocusListener(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * This constructor always builds kind 1. It stores owner in tertiary and button in secondary,
     * which is the reverse of its argument order but matches the casts in case 1.
     */
    public MultiFocusListener(String actionKind, DetailScreen owner, Button button) {
        this.kind = 1;
        this.primary = actionKind;
        this.tertiary = owner;
        this.secondary = button;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                List seasonButtons = (List) this.primary;
                p4.l_2 selectedSeason = (p4.l_2) this.secondary;
                DetailScreen owner = (DetailScreen) this.tertiary;
                DetailScreen.refreshSeasonButtons(seasonButtons, selectedSeason, owner);
                return;
            }
            case 1: {
                String actionKind = (String) this.primary;
                DetailScreen owner = (DetailScreen) this.tertiary;
                Button button = (Button) this.secondary;
                // like and dislike buttons are redrawn through refreshReactionButtons, regardless
                // of hasFocus. Every other action gets a background whose second colour is
                // focusColor while focused and surfaceColor otherwise, with 10 as the last
                // argument.
                if (!e4.c_2.b(actionKind, "like") && !e4.c_2.b(actionKind, "dislike")) {
                    int surfaceColor = owner.surfaceColor;
                    button.setBackground(owner.buttonBackground(surfaceColor, hasFocus ? owner.focusColor : surfaceColor, 10));
                } else {
                    owner.refreshReactionButtons();
                }
                return;
            }
            case 2: {
                FrameLayout layout = (FrameLayout) this.primary;
                ProfileAuthScreen owner = (ProfileAuthScreen) this.secondary;
                String key = (String) this.tertiary;
                // The stroke is -1 while the avatar is focused. When unfocused, the avatar whose
                // key equals owner.avatarKey keeps accentColor, and every other avatar gets 0.
                int strokeColor = hasFocus ? -1 : e4.c_2.b(key, owner.avatarKey) ? owner.ui.accentColor : 0;
                layout.setForeground(owner.ui.createStrokedBackground(0, strokeColor, 14));
                return;
            }
            default: {
                DateListController owner = (DateListController) this.primary;
                JSONObject item = (JSONObject) this.secondary;
                View focusRing = (View) this.tertiary;
                // Only gaining focus changes the selection. Losing focus keeps the last key and
                // label.
                if (hasFocus) {
                    owner.state.selectedKey = DateListController.keyOf(item);
                    TextView selection = owner.selectionView;
                    // selectionView must exist first. When it is null, e4.c_2.W is called and a
                    // NullPointerException is thrown.
                    if (selection == null) {
                        e4.c_2.W("selection");
                        throw null;
                    }
                    selection.setText(ViewFactory.selectionLabel(item));
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the ring appears only while this item
                // holds focus.
                focusRing.setVisibility(!hasFocus ? 8 : 0);
                return;
            }
        }
    }
}

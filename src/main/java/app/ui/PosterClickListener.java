/*
 * Click handler shared by two screens, with kind fixed by the constructor used. Kind 0 serves a
 * hero card on a CollectionPageView, and kind 1 serves a result image in a SearchDrawerView. The
 * loosely typed holder, owner and card fields are cast differently in each branch, so they only
 * line up with the matching constructor.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PosterClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds a HeroViewHolder for kind 0 and the result's kind label for kind 1. card likewise
     * holds either the FrameLayout or the open callback.
     */
    public final Object holder;
    public final Object owner;
    public final JSONObject item;
    public final Object card;
    public final ImageView poster;

    public PosterClickListener(HeroViewHolder holder, CollectionPageView page, JSONObject item, FrameLayout card, ImageView poster) {
        this.kind = 0;
        this.holder = holder;
        this.owner = page;
        this.item = item;
        this.card = card;
        this.poster = poster;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HeroViewHolder holder = (HeroViewHolder) this.holder;
                CollectionPageView page = (CollectionPageView) this.owner;
                FrameLayout card = (FrameLayout) this.card;
                ImageView poster = (ImageView) this.poster;
                JSONObject item = (JSONObject) this.item;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(page, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(card, "$card");
                Intrinsics.checkNotNullParameter(poster, "$poster");
                int position = holder.c();
                int selected = page.selectedIndex;
                // The item opens only when holder.c() equals selectedIndex. Otherwise a valid
                // index scrolls the timeline: with selectedIndex 2, a tap on card 4 scrolls to 4
                // instead of opening it. A -1 index does nothing.
                if (position == selected) {
                    page.openItem(item, card, poster);
                    return;
                } else {
                    if (position != -1) {
                        CollectionPageView.scrollTimelineTo(page, position);
                        return;
                    }
                    return;
                }
            }
            default: {
                String kind = (String) this.holder;
                SearchDrawerView drawer = (SearchDrawerView) this.owner;
                ImageView image = (ImageView) this.poster;
                JSONObject item = (JSONObject) this.item;
                Function0 open = (Function0) this.card;
                int initialState = SearchDrawerView.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(kind, "$kind");
                Intrinsics.checkNotNullParameter(drawer, "this$0");
                Intrinsics.checkNotNullParameter(image, "$image");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(open, "$open");
                // The transition is tried only for the two listed kind labels, and only when M
                // returns a transition. open runs afterwards in every case.
                if (Intrinsics.areEqual(kind, "فیلم") || Intrinsics.areEqual(kind, "سریال")) {
                    PosterTransition transition = com.bumptech.glide.c_2.M(drawer.activity);
                    if (transition != null) {
                        transition.startFromView(image, item, 7);
                    }
                }
                open.invoke();
                return;
            }
        }
    }

    public PosterClickListener(String kind, SearchDrawerView drawer, ImageView image, JSONObject item, ActionTask2 open) {
        this.kind = 1;
        this.holder = kind;
        this.owner = drawer;
        this.poster = image;
        this.item = item;
        this.card = open;
    }
}

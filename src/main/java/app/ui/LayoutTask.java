/*
 * A zero-argument callback whose invoke (c) runs one of four actions chosen by state. States 0, 1
 * and 2 redraw a page through PageRenderer.showPage; 0 first moves the page counter in the shared
 * continuation box back one and 1 moves it forward one. State 3 rebuilds DetailScreen's lists and
 * then invokes the callback held in scope.q. The generic Object fields change meaning with the
 * constructor used, and perform casts them back to match.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.paging.PageRenderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class LayoutTask extends p4.g_2 implements o4.a_2 {
    /**
     * The Object fields hold different things depending on the constructor. For example, the third
     * constructor stores the DetailScreen in payload and a state box in layout.
     */
    public final Serializable label;
    public final Object widget;
    public final Object view;
    public final Object wrapper;
    public final Object layout;
    public final Object helper;
    public final Object payload;
    public final p4.l_2 continuation;
    public final p4.m_2 scope;
    public final int state;

    /**
     * Always state 2, which redraws the current page without moving the counter.
     */
    public LayoutTask(LinearLayout layout, TextView view, ApiClient helper, ViewFactory widget, String label, p4.l_2 continuation, p4.m_2 scope, kotlinx.coroutines.CoroutineScope wrapper, JSONObject payload) {
        super(0);
        this.state = 2;
        this.scope = scope;
        this.layout = layout;
        this.view = view;
        this.wrapper = wrapper;
        this.helper = helper;
        this.continuation = continuation;
        this.payload = payload;
        this.label = label;
        this.widget = widget;
    }

    /**
     * The caller chooses the state, normally 0 or 1, so one class covers the previous and next
     * page actions.
     */
    public LayoutTask(p4.l_2 continuation, p4.m_2 scope, LinearLayout layout, TextView view, kotlinx.coroutines.CoroutineScope wrapper, ApiClient helper, JSONObject payload, String label, ViewFactory widget, int state) {
        super(0);
        this.state = state;
        this.continuation = continuation;
        this.scope = scope;
        this.layout = layout;
        this.view = view;
        this.wrapper = wrapper;
        this.helper = helper;
        this.payload = payload;
        this.label = label;
        this.widget = widget;
    }

    /**
     * State 3 builds the list-rebuild action. Here label and widget hold p4.l_2 boxes, not a
     * String and a ViewFactory.
     */
    public LayoutTask(DetailScreen detailScreen, List sourceList, ArrayList firstList, ArrayList secondList, p4.l_2 firstIndex, p4.l_2 secondIndex, p4.l_2 thirdIndex, p4.m_2 callbackRef, p4.m_2 stateRef) {
        super(0);
        this.state = 3;
        this.scope = callbackRef;
        this.layout = stateRef;
        this.view = sourceList;
        this.wrapper = firstList;
        this.helper = secondList;
        this.payload = detailScreen;
        this.continuation = firstIndex;
        this.label = secondIndex;
        this.widget = thirdIndex;
    }

    // States 0 and 1 step the index back or forward before rendering again
    public final void perform() {
        switch(this.state) {
            case 0: {
                // The counter lives in the shared box, so the change is seen by showPage and by
                // any other task holding the same box. For example, q goes from 3 to 2 and then
                // page 2 is drawn.
                this.continuation.q--;
                PageRenderer.showPage((LinearLayout)this.layout, ((TextView)this.view), ((ApiClient)this.helper), ((ViewFactory)this.widget), ((String)this.label), this.continuation, this.scope, ((kotlinx.coroutines.CoroutineScope)this.wrapper), ((JSONObject)this.payload));
                return;
            }
            case 1: {
                this.continuation.q++;
                PageRenderer.showPage((LinearLayout)this.layout, ((TextView)this.view), ((ApiClient)this.helper), ((ViewFactory)this.widget), ((String)this.label), this.continuation, this.scope, ((kotlinx.coroutines.CoroutineScope)this.wrapper), ((JSONObject)this.payload));
                return;
            }
            case 2: {
                PageRenderer.showPage(((LinearLayout)this.layout), ((TextView)this.view), ((ApiClient)this.helper), ((ViewFactory)this.widget), ((String)this.label), this.continuation, this.scope, ((kotlinx.coroutines.CoroutineScope)this.wrapper), ((JSONObject)this.payload));
                return;
            }
            // Any state other than 0, 1 or 2 takes this branch, so only the third constructor's
            // value 3 is expected here.
            default: {
                DetailScreen.rebuildLists(((p4.m_2)this.layout), ((List)this.view), ((List)this.wrapper), ((List)this.helper), ((DetailScreen)this.payload), this.continuation, ((p4.l_2)this.label), ((p4.l_2)this.widget));
                ((o4.a_2)this.scope.q).c();
                return;
            }
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit0 = kotlin.Unit.INSTANCE;
        this.perform();
        return unit0;
    }
}

/*
 * A click listener that, on every click, passes its stored action to e4.c_2.i with a label chosen
 * by kind and then calls the action's c() once. The kind picks only that label and, for kinds 1,
 * 7, 12, 13, 16 and 17, a static field read on another class before the call. Values outside 0 to
 * 17 take the default label "$onOpen". Kinds with the same label, such as 2 through 6, behave
 * identically.
 */
package app.ui;

import android.view.View;

import com.bridador.mobile.AdLandingActivity;
import com.bridador.mobile.MainActivity;
import com.bridador.mobile.PlayerActivity;

public final class ActionClickListener3 implements android.view.View.OnClickListener {

    /**
     * Chosen by the caller at construction and read on each click; it is not checked, so any int
     * is accepted and unknown values use the default branch.
     */
    public final int kind;

    /**
     * Invoked through c() on every click; its return value is ignored.
     */
    public final o4.a_2 action;

    public ActionClickListener3(int i, o4.a_2 function0) {
        this.kind = i;
        this.action = function0;
    }

    // Some cases read a static field first so that the owning class gets initialised.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch returns right after its single call to c(), so no case falls through to the
        // next.
        switch (this.kind) {
            case 0:
                e4.c_2.i(this.action, "$open");
                this.action.c();
                return;
            case 1:
                int adLanding = com.bridador.mobile.AdLandingActivity.stability;
                e4.c_2.i(this.action, "$action");
                this.action.c();
                return;
            case 2:
                e4.c_2.i(this.action, "$onClick");
                this.action.c();
                return;
            case 3:
                e4.c_2.i(this.action, "$onClick");
                this.action.c();
                return;
            case 4:
                e4.c_2.i(this.action, "$onClick");
                this.action.c();
                return;
            case 5:
                e4.c_2.i(this.action, "$onClick");
                this.action.c();
                return;
            case 6:
                e4.c_2.i(this.action, "$onClick");
                this.action.c();
                return;
            case 7:
                int comments = app.ui.CommentsView.stability;
                e4.c_2.i(this.action, "$click");
                this.action.c();
                return;
            case 8:
                e4.c_2.i(this.action, "$action");
                this.action.c();
                return;
            case 9:
                e4.c_2.i(this.action, "$click");
                this.action.c();
                return;
            case 10:
                e4.c_2.i(this.action, "$click");
                this.action.c();
                return;
            case 11:
                e4.c_2.i(this.action, "$open");
                this.action.c();
                return;
            case 12:
                int main = com.bridador.mobile.MainActivity.stability;
                e4.c_2.i(this.action, "$action");
                this.action.c();
                return;
            case 13:
                int listsMenu = app.ui.ListsMenuView.stability;
                e4.c_2.i(this.action, "$onClose");
                this.action.c();
                return;
            case 14:
                e4.c_2.i(this.action, "$onClick");
                this.action.c();
                return;
            case 15:
                e4.c_2.i(this.action, "$action");
                this.action.c();
                return;
            case 16:
                int player = com.bridador.mobile.PlayerActivity.stability;
                e4.c_2.i(this.action, "$action");
                this.action.c();
                return;
            case 17:
                // Unlike the other static reads, this one reads DEFAULT_ID rather than stability.
                int gallery = app.ui.PosterGalleryEntry.DEFAULT_ID;
                e4.c_2.i(this.action, "$open");
                this.action.c();
                return;
            default:
                // Reached by any kind other than 0 to 17, including negative values.
                e4.c_2.i(this.action, "$onOpen");
                this.action.c();
                return;
        }
    }
}

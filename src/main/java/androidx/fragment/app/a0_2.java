package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

/** FragmentTransition's view-visibility call under its short name, visibility first. */
public final class a0_2 {
    private a0_2() {
    }

    public static void a(int visibility, ArrayList<View> views) {
        FragmentTransition.setViewVisibility(views, visibility);
    }
}

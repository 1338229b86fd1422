package app.ui;

import android.view.View;

/**
 * Click handler on the home hero (CarouselView). Kind 1 bookmarks the current slide; kind 0 and every other kind
 * open the current slide.
 */
public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final CarouselView owner;

    public ClickHandler3(CarouselView view, int kind) {
        this.kind = kind;
        this.owner = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        CarouselView owner = this.owner;
        switch (kind) {
            case 0:
                e4.c_2.i(owner, "this$0");
                owner.openCurrent();
                return;
            case 1:
                e4.c_2.i(owner, "this$0");
                // currentIndex must be a valid index into slides when this is clicked.
                Object slide = owner.slides.get(owner.currentIndex);
                owner.onBookmark.b(slide);
                return;
            default:
                e4.c_2.i(owner, "this$0");
                owner.openCurrent();
                return;
        }
    }
}

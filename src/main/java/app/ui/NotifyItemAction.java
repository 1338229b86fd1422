package app.ui;

/**
 * Both variants behave the same. c() calls notifyItem and returns kotlin.Unit.INSTANCE.
 */
public final class NotifyItemAction extends p4.g_2 implements o4.a_2 {
    /**
     * Picks the switch branch in notifyItem and c. Any value other than 0 takes the default
     * branch.
     */
    public final int variant;
    public final MagazineDetailView detailView;
    public final MagazineCard card;

    public NotifyItemAction(MagazineDetailView magazineDetailView, MagazineCard magazineCard, int variant) {
        super(0);
        this.variant = variant;
        this.detailView = magazineDetailView;
        this.card = magazineCard;
    }

    /**
     * card.url is read when this runs rather than at construction, and is handed to the detail
     * view's onOpen through b.
     */
    public final void notifyItem() {
        switch (this.variant) {
            case 0:
                this.detailView.onOpen.b(this.card.url);
                return;
            default:
                this.detailView.onOpen.b(this.card.url);
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                notifyItem();
                return unit;
            default:
                notifyItem();
                return unit;
        }
    }
}

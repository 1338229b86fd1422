package sorting;

/** The app's card orderings (app.util.CardOrder) under the name the offline index loader uses. */
public final class CardOrder extends app.util.CardOrder {
    public CardOrder(int kind) {
        super(kind);
    }
}

/*
 * Wraps one VastLinear as a list item. Equality and hashing depend only on the wrapped ad, so two
 * wrappers of equal ads count as the same item.
 */
package app.ui;

public final class LinearAdWrapper extends AbstractItem {
    public final VastLinear ad;

    public LinearAdWrapper(VastLinear vastLinear) {
        this.ad = vastLinear;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof LinearAdWrapper)) {
            return false;
        }
        // The two ad fields are compared through e4.c_2.b; no other state takes part.
        if(!e4.c_2.b(this.ad, ((LinearAdWrapper)other).ad)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // ad is called directly here, so it must be non-null or hashing throws.
        return this.ad.hashCode();
    }

    @Override
    public String toString() {
        return "Linear(ad=" + this.ad + ")";
    }
}

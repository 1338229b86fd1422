/*
 * Value object holding a list of topics and an optional selected entry, exposed under the fixed
 * key "topics"; equality and hashing depend only on the values and the selection.
 */
package app.ui;

import java.util.List;

import e4.Intrinsics;

public final class TopicsSelection implements KeyedItem {
    public final String key = "topics";
    /**
     * May be null; hashCode counts a null selection as 0.
     */
    public final String selected;
    public final List<String> values;

    public TopicsSelection(String selected, List<String> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // values is checked for null; selected is not.
        this.values = values;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsSelection)) {
            return false;
        }
        TopicsSelection topicsSelection = (TopicsSelection) obj;
        // key is not compared because it is the same constant for every instance.
        if (!Intrinsics.areEqual(this.values, topicsSelection.values)) {
            return false;
        }
        return Intrinsics.areEqual(this.selected, topicsSelection.selected);
    }

    @Override // app.ui.KeyedItem
    public String getKey() {
        return this.key;
    }

    @Override
    public int hashCode() {
        // hash = 31 * values.hashCode() + the selected hash, or + 0 for null, which matches equals
        // so equal objects hash equally.
        int hashCode = this.values.hashCode() * 31;
        String selected = this.selected;
        return hashCode + (selected == null ? 0 : selected.hashCode());
    }

    @Override
    public String toString() {
        return "Topics(values=" + this.values + ", selected=" + this.selected + ")";
    }
}

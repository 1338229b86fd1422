package app.ui;

/** A magazine list item with a stable key (KeyProvider) under the name Cover and Topics use. */
public interface KeyedItem extends KeyProvider {
}

package app.ui;

import java.util.List;

/**
 * Starts with an empty search, "newest" sort, and scroll position and offset at zero. rootItem
 * (the loaded collections) and anchorCollectionId stay null until set.
 */
public final class BrowseFilter {
    public List rootItem = null;
    public String anchorCollectionId = null;
    public String userInput = "";
    public String sortKey = "newest";
    public int scrollPosition = 0;
    public int scrollOffset = 0;
}

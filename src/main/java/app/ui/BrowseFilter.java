package app.ui;

import java.util.List;

/**
 * Starts with an empty search, "newest" sort, and page and offset at zero. genres and query stay
 * null until set.
 */
public final class BrowseFilter {
    public List genres = null;
    public String query = null;
    public String search = "";
    public String sort = "newest";
    public int page = 0;
    public int offset = 0;
}

package app.ui;

import org.json.JSONObject;

/**
 * Opens a search result, by kind: 0 a collection and 2 a movie or series (as a title result), 1 an
 * artist. The result becomes the screen's focus key, so coming back focuses it again.
 */
public final class ResultClickHandler extends p4.g_2 implements o4.l_2 {
    public final SearchPanel panel;
    public final int kind;

    public ResultClickHandler(SearchPanel panel, int kind) {
        super(1);
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        JSONObject item = (JSONObject) obj;
        SearchPanel panel = this.panel;
        panel.state.focusKey = SearchPanel.keyOf(item);
        switch (this.kind) {
            case 1:
                panel.seriesMapper.n(item, panel.state);
                break;
            default:
                panel.movieMapper.n(item, panel.state);
                break;
        }
        return c4.h_2.a;
    }
}

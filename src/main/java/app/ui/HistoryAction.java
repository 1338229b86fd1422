package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import o4.Function0;
import p4.Lambda;

/**
 * A chip of the recent searches, chosen by kind: 0 searches its query again, any other kind takes
 * the query off the stored history and focuses the remove button that takes its place.
 */
public final class HistoryAction extends Lambda implements Function0 {
    public final SearchPanel panel;
    public final String query;
    public final int kind;

    public HistoryAction(SearchPanel panel, String query, int kind) {
        super(0);
        this.panel = panel;
        this.query = query;
        this.kind = kind;
    }

    public final void perform() {
        SearchPanel panel = this.panel;
        switch (kind) {
            case 0:
                panel.submitQuery(query);
                return;
            default: {
                List remaining = new ArrayList(panel.history);
                int index = remaining.indexOf(query);
                remaining.remove(query);
                panel.history = remaining;
                panel.saveHistory();
                panel.refreshStatusHint();
                panel.renderHistory(Math.min(index, remaining.size() - 1));
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}

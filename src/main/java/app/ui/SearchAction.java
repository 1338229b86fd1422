/*
 * A single Function0 type that, on each invoke, runs one of several SearchPanel operations chosen
 * by the index fixed at construction. It reads and changes the panel's shared state, history and
 * query field directly.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import o4.Function0;
import p4.Lambda;

/** Search panel actions, chosen by index. */
public final class SearchAction extends Lambda implements Function0 {
    public final int index; public final SearchPanel viewModel;

    public SearchAction(SearchPanel viewModel, int index) { super(0); this.viewModel = viewModel; this.index = index; }

    public final void perform() {
        SearchPanel panel = viewModel;
        switch (index) {
            case 0:
                // Indexes 0 and 2 both rerun the search with the query saved in state, not the
                // text in the field.
                panel.search(panel.state.query, false, false);
                return;
            case 1:
                // History is cleared only when it is non-empty: the list is replaced, persisted,
                // redrawn with -1 and the hint refreshed before focus is posted back to the query
                // field.
                if (!panel.history.isEmpty()) {
                    panel.history = EmptyList.INSTANCE;
                    panel.saveHistory();
                    panel.renderHistory(-1);
                    panel.refreshStatusHint();
                    View query = panel.queryInput;
                    query.post(new FocusRequester(panel, 1));
                }
                return;
            case 2:
                panel.search(panel.state.query, false, false);
                return;
            case 3: {
                SearchState state = panel.state;
                // Indexes 3 to 6 clear the remembered focus key before handing the state to one of
                // four mappers.
                state.focusKey = null;
                panel.typeMapper.accept(state);
                return;
            }
            case 4: {
                SearchState state = panel.state;
                state.focusKey = null;
                panel.collectionMapper.accept(state);
                return;
            }
            case 5: {
                SearchState state = panel.state;
                state.focusKey = null;
                panel.artistMapper.accept(state);
                return;
            }
            case 6: {
                SearchState state = panel.state;
                state.focusKey = null;
                panel.personMapper.accept(state);
                return;
            }
            default: {
                // Any other index searches with the field's current text.
                EditText query = panel.queryInput;
                panel.search(query.getText().toString(), false, false);
                return;
            }
        }
    }

    @Override public final Object invoke() { perform(); return Unit.INSTANCE; }
}

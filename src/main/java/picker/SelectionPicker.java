package picker;

import app.state.MagazineState;

import java.util.List;

/** The magazine's state (MagazineState) under the name a title page uses to open an article; entries is its history. */
public class SelectionPicker extends MagazineState {
    public final List entries = history;

    public SelectionPicker(String magazine, boolean fromFeed, int defaults) {
        super(magazine, fromFeed, defaults);
    }
}

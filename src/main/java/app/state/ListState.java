package app.state;

import java.util.List;

/** The magazine's state (MagazineState) under the name the home magazine row uses; items is its history. */
public class ListState extends MagazineState {
    public final List items = history;

    public ListState(String magazine, boolean fromFeed, int defaults) {
        super(magazine, fromFeed, defaults);
    }
}

package v4;

import java.util.AbstractList;
import java.util.regex.MatchResult;

/** The group values of a regex match (MatchResult.groupValues): an unmatched group reads "". */
public final class d_2 extends AbstractList<String> {
    private final MatchResult match;

    public d_2(MatchResult match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return match.groupCount() + 1;
    }
}

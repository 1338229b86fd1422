package y1;

import d0.b_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Media3's Subtitle: timed cues; getCues() gives those showing at a time. */
public final class e_2 {
    public final List<Entry> entries;

    public e_2(List<Entry> entries) {
        this.entries = entries;
    }

    public List<b_2> getCues(long timeUs) {
        List<b_2> cues = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.startTimeUs <= timeUs && timeUs < entry.endTimeUs) {
                cues.add(entry.cue);
            }
        }
        return cues;
    }

    /** One cue and when it shows. */
    public static final class Entry {
        public final long startTimeUs;
        public final long endTimeUs;
        public final b_2 cue;

        public Entry(long startTimeUs, long endTimeUs, b_2 cue) {
            this.startTimeUs = startTimeUs;
            this.endTimeUs = endTimeUs;
            this.cue = cue;
        }
    }
}

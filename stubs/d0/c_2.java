package d0;

import java.util.List;

/** Stand-in for Media3's CueGroup: the cues to show from presentationTimeUs on. */
public final class c_2 {
    public final List<b_2> cues;
    public final long presentationTimeUs;

    public c_2(List<b_2> cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}

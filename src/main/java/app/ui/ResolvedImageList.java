package app.ui;

import java.util.ArrayList;
import java.util.List;

/** The seek-preview cues of a title in time order, each with the sprite image it shows and its crop. */
public final class ResolvedImageList {
    public final List<PreviewCue> cues;

    public ResolvedImageList(List<PreviewCue> cues) {
        this.cues = cues;
    }

    /**
     * The same cues with each image address passed through mapper, for example to the file of a
     * downloaded sprite; an address the mapper gives null for is kept.
     */
    public final ResolvedImageList resolveImages(o4.l_2 mapper) {
        ArrayList<PreviewCue> resolved = new ArrayList<>(cues.size());
        for (PreviewCue cue : cues) {
            Object mapped = mapper.b(cue.imageUrl);
            String url = mapped == null ? cue.imageUrl : mapped.toString();
            resolved.add(new PreviewCue(cue.startMs, cue.endMs, url, cue.crop));
        }
        return new ResolvedImageList(resolved);
    }

    /** The cue shown at positionMs, or null when no cue covers it. */
    public final PreviewCue cueAt(long positionMs) {
        for (PreviewCue cue : cues) {
            if (positionMs >= cue.startMs && positionMs < cue.endMs) {
                return cue;
            }
        }
        return null;
    }
}

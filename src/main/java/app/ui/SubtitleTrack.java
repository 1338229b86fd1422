package app.ui;

import java.util.List;

/** The preview as the title writer stores it: its manifest goes to the file named fileName. */
public class SubtitleTrack extends SubtitleInfo {
    public SubtitleTrack(String source, String fileName, List<String> images) {
        super(source, fileName, images);
    }
}

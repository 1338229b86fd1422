package d2;

import d0.b_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Media3's SubRip parser: c() reads timed cues from the text. A cue is a line
 * "start --> end" ([hh:]mm:ss,ttt or with a dot) followed by its text lines up to a blank line;
 * formatting tags are dropped. Blocks without a timing line (counters aside) are skipped.
 */
public class a_2 {
    private static final Pattern TIMING = Pattern.compile(
            "((?:\\d+:)?\\d{1,2}:\\d{2}[.,]\\d{1,3})\\s*-->\\s*((?:\\d+:)?\\d{1,2}:\\d{2}[.,]\\d{1,3})");

    public y1.e_2 c(byte[] data, int offset, int length) {
        String text = new String(data, offset, length, StandardCharsets.UTF_8).replace("\uFEFF", "");
        String[] lines = text.split("\r\n|\r|\n", -1);
        List<y1.e_2.Entry> entries = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            Matcher m = TIMING.matcher(lines[i]);
            if (!m.find()) {
                continue;
            }
            StringBuilder cue = new StringBuilder();
            int j = i + 1;
            for (; j < lines.length && !lines[j].trim().isEmpty(); j++) {
                if (cue.length() > 0) {
                    cue.append('\n');
                }
                cue.append(lines[j].replaceAll("<[^>]*>|\\{\\\\[^}]*\\}", ""));
            }
            entries.add(new y1.e_2.Entry(timeUs(m.group(1)), timeUs(m.group(2)), b_2.ofText(cue.toString())));
            i = j;
        }
        return new y1.e_2(entries);
    }

    private static long timeUs(String time) {
        String[] parts = time.replace(',', '.').split("[:.]");
        long ms = 0;
        for (int i = 0; i < parts.length - 1; i++) {
            ms = ms * 60 + Long.parseLong(parts[i]);
        }
        String fraction = (parts[parts.length - 1] + "00").substring(0, 3);
        return (ms * 1000 + Long.parseLong(fraction)) * 1000;
    }
}

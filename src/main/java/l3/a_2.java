package l3;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.AuthState;
import app.ui.PreviewCrop;
import app.ui.PreviewCue;
import app.ui.ResolvedImageList;
import app.ui.PlayerEpisodeRoute;
import app.ui.TvAccount;

/**
 * The app's shared static helpers (also known as AuthUserHolder): the published auth snapshot of
 * an account, SHA-256 keys for cache and file names, episode routes parsed from play-link paths,
 * the square-spiral index of the poster gallery and seek-preview sprite manifests. Callers reach
 * them as AuthUserHolder in their own package, where a few package-only helpers sit too.
 */
public class a_2 {
    private static final Pattern CUE_TIME = Pattern.compile(
        "^((?:\\d+:)?\\d{1,2}:\\d{2}\\.\\d{3})\\s+-->\\s+((?:\\d+:)?\\d{1,2}:\\d{2}\\.\\d{3})");
    private static final Pattern XYWH = Pattern.compile("#xywh=(\\d+),(\\d+),(\\d+),(\\d+)$");
    private static final Pattern EPISODE_ROUTE =
        Pattern.compile("^series/([1-9][0-9]*)/seasons/([1-9][0-9]*)/episodes/([1-9][0-9]*)(/play-links)?$");

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** Lowercase hex SHA-256 of the UTF-8 text: 64 characters, safe as a file name. */
    public static String b(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(64);
            for (byte value : digest) {
                hex.append(Character.forDigit((value >> 4) & 0xf, 16)).append(Character.forDigit(value & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hashKey(String text) {
        return b(text);
    }

    /** Cache keys carry the token only as its hash; an empty token stands for signed out. */
    public static String tokenKey(String token) {
        return token.isEmpty() ? "" : b(token);
    }

    public static String toFileKey(String url) {
        return b(url);
    }

    /** The snapshot published for [account]: its id, mobile and username, or SIGNED_OUT for none. */
    public static AuthState d(TvAccount account) {
        return account == null ? AuthState.SIGNED_OUT : new AuthState(account.userId, account.mobile, account.username);
    }

    public static AuthState of(TvAccount account) {
        return d(account);
    }

    public static AuthState from(TvAccount account) {
        return d(account);
    }

    /**
     * The episode of a "series/{id}/seasons/{s}/episodes/{e}" path, with or without the
     * "/play-links" suffix; null for any other path, such as a movie's.
     */
    public static PlayerEpisodeRoute i(String path) {
        if (path == null) return null;
        Matcher matcher = EPISODE_ROUTE.matcher(path);
        if (!matcher.matches()) return null;
        try {
            return new PlayerEpisodeRoute(matcher.group(1), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static PlayerEpisodeRoute parseEpisodeRoute(String path) {
        return i(path);
    }

    public static PlayerEpisodeRoute parseEpisodePath(String path) {
        return i(path);
    }

    public static PlayerEpisodeRoute parseKey(String key) {
        return i(key);
    }

    public static PlayerEpisodeRoute findRoute(String path) {
        return i(path);
    }

    /**
     * Position of the gallery cell (col, row) in a square spiral around (0, 0). Ring r holds the
     * indices (2r-1)² to (2r+1)²-1, starting at (r, 1-r), going down the right side, left along
     * the bottom, up the left side and right along the top.
     */
    public static int cellIndex(int col, int row) {
        int r = Math.max(Math.abs(col), Math.abs(row));
        if (r == 0) return 0;
        int base = (2 * r - 1) * (2 * r - 1);
        int offset;
        if (col == r && row > -r) {
            offset = row - (1 - r);
        } else if (row == r) {
            offset = 2 * r - 1 + (r - col);
        } else if (col == -r) {
            offset = 4 * r - 1 + (r - row);
        } else {
            offset = 6 * r - 1 + (col + r);
        }
        return base + offset;
    }

    /**
     * The cues of a WebVTT sprite manifest: each "start --> end" line is followed by the image of
     * that time span, resolved against [sourceUrl], with an optional "#xywh=x,y,w,h" crop.
     */
    public static ResolvedImageList j(String text, String sourceUrl) {
        List<PreviewCue> cues = new ArrayList<>();
        String[] lines = text.replace("\r\n", "\n").replace('\r', '\n').split("\n");
        URI base = URI.create(sourceUrl);
        for (int index = 0; index < lines.length; index++) {
            Matcher time = CUE_TIME.matcher(lines[index].trim());
            if (!time.find()) continue;
            String image = index + 1 < lines.length ? lines[index + 1].trim() : "";
            if (image.isEmpty()) continue;
            index++;
            PreviewCrop crop = null;
            Matcher xywh = XYWH.matcher(image);
            if (xywh.find()) {
                crop = new PreviewCrop(Integer.parseInt(xywh.group(1)), Integer.parseInt(xywh.group(2)),
                    Integer.parseInt(xywh.group(3)), Integer.parseInt(xywh.group(4)));
                image = image.substring(0, xywh.start());
            }
            cues.add(new PreviewCue(cueMillis(time.group(1)), cueMillis(time.group(2)), base.resolve(image).toString(), crop));
        }
        return new ResolvedImageList(cues);
    }

    public static ResolvedImageList parseSpriteManifest(String text, String sourceUrl) {
        return j(text, sourceUrl);
    }

    /** "hh:mm:ss.mmm" or "mm:ss.mmm" in milliseconds. */
    private static long cueMillis(String time) {
        String[] parts = time.split(":");
        long millis = 0;
        for (int index = 0; index < parts.length - 1; index++) {
            millis = millis * 60 + Long.parseLong(parts[index]);
        }
        String[] seconds = parts[parts.length - 1].split("\\.");
        return (millis * 60 + Long.parseLong(seconds[0])) * 1000 + Long.parseLong(seconds[1]);
    }

}

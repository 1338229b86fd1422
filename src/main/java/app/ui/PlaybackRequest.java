/*
 * Holds what is needed to start playback of one title or episode and turns it into JSON.
 * toJsonString writes the ten stored fields, toSearchJson derives type, id and display name from
 * the play link, and toJson merges both. Instances never change; copy and the mask constructor
 * build new ones.
 */
package app.ui;

import org.json.JSONObject;

import app.text.StringUtils;
import app.util.AuthUserHolder;

public final class PlaybackRequest {
    public final String path;
    public final String title;
    public final String englishTitle;
    public final String year;
    public final String seriesTitle;
    public final int season;
    public final int episode;
    public final String poster;
    public final long requestedAt;
    public final long searchId;
    /** The play-links path, the id the downloads and the analytics know the request by. */
    public final String id;
    /** The name shown for the request: its title, else its series title. */
    public final String name;

    /**
     * Bits of i3 pick defaults: 4, 8, 16 and 128 set englishTitle, year, seriesTitle and poster to
     * "", and 32 and 64 set season and episode to 0. Both analytics values are always 0 here, and
     * path and title are taken as passed. For example, i3 = 40 (32 + 8) gives year "" and season 0
     * and keeps the rest.
     */
    public PlaybackRequest(String str, String str2, String str3, String str4, String str5, int i, int i2, String str6, int i3) {
        this(str, str2, (i3 & 4) != 0 ? "" : str3, (i3 & 8) != 0 ? "" : str4, (i3 & 16) != 0 ? "" : str5, (i3 & 32) != 0 ? 0 : i, (i3 & 64) != 0 ? 0 : i2, (i3 & 128) != 0 ? "" : str6, 0L, 0L);
    }

    /**
     * For path (1), season (32), episode (64), requestedAt (256) and searchId (512), a set bit in
     * i3 keeps the field from playbackRequest and a clear bit takes the argument. For example, i3
     * = 927 is all ten bits less 32 and 64; with i = 2 and i2 = 5 it gives the same request at
     * season 2, episode 5.
     */
    public static PlaybackRequest copy(PlaybackRequest playbackRequest, String str, int i, int i2, long j, long j2, int i3) {
        String str2 = (i3 & 1) != 0 ? playbackRequest.path : str;
        String str3 = (i3 & 2) != 0 ? playbackRequest.title : null;
        String str4 = (i3 & 4) != 0 ? playbackRequest.englishTitle : null;
        String str5 = (i3 & 8) != 0 ? playbackRequest.year : null;
        String str6 = (i3 & 16) != 0 ? playbackRequest.seriesTitle : null;
        int i4 = (i3 & 32) != 0 ? playbackRequest.season : i;
        int i5 = (i3 & 64) != 0 ? playbackRequest.episode : i2;
        String str7 = (i3 & 128) != 0 ? playbackRequest.poster : null;
        long j3 = (i3 & 256) != 0 ? playbackRequest.requestedAt : j;
        long j4 = (i3 & 512) != 0 ? playbackRequest.searchId : j2;
        playbackRequest.getClass();
        e4.c_2.i(str2, "path");
        e4.c_2.i(str4, "englishTitle");
        e4.c_2.i(str5, "year");
        e4.c_2.i(str6, "seriesTitle");
        e4.c_2.i(str7, "poster");
        return new PlaybackRequest(str2, str3, str4, str5, str6, i4, i5, str7, j3, j4);
    }

    /** The season, episode and analytics fields under the names the play-links loader reads. */
    public final int getSeasonNumber() {
        return season;
    }

    public final int getEpisodeNumber() {
        return episode;
    }

    public final long getAnalyticsRequestedAt() {
        return requestedAt;
    }

    public final long getAnalyticsSearchId() {
        return searchId;
    }

    public final String toJsonString() {
        try {
            String jSONObject = new JSONObject().put("path", this.path).put("title", this.title).put("englishTitle", this.englishTitle).put("year", this.year).put("seriesTitle", this.seriesTitle).put("season", this.season).put("episode", this.episode).put("poster", this.poster).put("analytics_requested_at", this.requestedAt).put("analytics_search_id", this.searchId).toString();
            e4.c_2.h(jSONObject, "toString(...)");
            return jSONObject;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** The request as stored with a download: its fields, and the type, id and names of the title it plays. */
    public final JSONObject toJson() {
        try {
            // Reparses the flat string so the four title keys can be added on top of it. name_en
            // is set from englishTitle even though the string already holds that value under
            // englishTitle.
            JSONObject json = new JSONObject(toJsonString());
            JSONObject title = toSearchJson();
            return json.put("type", title.opt("type")).put("id", title.opt("id")).put("name", title.opt("name")).put("name_en", englishTitle);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final String playLink() {
        String str = this.path;
        // A route found for the path is used when it has a series path. Otherwise, or when no
        // route is found, the link is v4.l_2.w0 of "/play-links" and the path.
        PlayerEpisodeRoute routeFromPath = AuthUserHolder.findRoute(str);
        if (routeFromPath == null) {
            return v4.l_2.w0("/play-links", str);
        }
        String routePath = routeFromPath.seriesPath();
        return routePath == null ? v4.l_2.w0("/play-links", str) : routePath;
    }

    public final JSONObject toSearchJson() {
        try {
            String playLink = playLink();
            // type is "series" when v4.l_2.E0 matches the link against "series/", else "movie"; id
            // is v4.l_2.G0 of the link with '/'.
            JSONObject put = new JSONObject().put("type", v4.l_2.E0(playLink, "series/", false) ? "series" : "movie").put("id", v4.l_2.G0(playLink, '/', playLink));
            String str = this.seriesTitle;
            // Here name is the series title unless v4.l_2.o0 holds for it, in which case title is
            // used. The name field set in the constructor instead prefers a non-empty title.
            JSONObject put2 = put.put("name", v4.l_2.o0(str) ? this.title : str).put("name_en", this.englishTitle).put("year", this.year);
            e4.c_2.h(put2, "put(...)");
            return put2;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackRequest)) {
            return false;
        }
        PlaybackRequest playbackRequest = (PlaybackRequest) obj;
        // Compares the ten stored fields only; id and name follow from path, title and
        // seriesTitle, so they need no check of their own.
        return e4.c_2.b(this.path, playbackRequest.path) && e4.c_2.b(this.title, playbackRequest.title) && e4.c_2.b(this.englishTitle, playbackRequest.englishTitle) && e4.c_2.b(this.year, playbackRequest.year) && e4.c_2.b(this.seriesTitle, playbackRequest.seriesTitle) && this.season == playbackRequest.season && this.episode == playbackRequest.episode && e4.c_2.b(this.poster, playbackRequest.poster) && this.requestedAt == playbackRequest.requestedAt && this.searchId == playbackRequest.searchId;
    }

    public final int hashCode() {
        int h = StringUtils.hashStep(this.poster, (((StringUtils.hashStep(this.seriesTitle, StringUtils.hashStep(this.year, StringUtils.hashStep(this.englishTitle, StringUtils.hashStep(this.title, this.path.hashCode() * 31, 31), 31), 31), 31) + this.season) * 31) + this.episode) * 31, 31);
        long j = this.requestedAt;
        // Each long is folded to an int by XOR of its two halves. For example, requestedAt = (1L
        // << 32) + 5 contributes 5 ^ 1 = 4.
        int i = (h + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.searchId;
        return i + ((int) (j2 ^ (j2 >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaybackRequest(path=");
        sb.append(this.path);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", englishTitle=");
        sb.append(this.englishTitle);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", seriesTitle=");
        sb.append(this.seriesTitle);
        sb.append(", season=");
        sb.append(this.season);
        sb.append(", episode=");
        sb.append(this.episode);
        sb.append(", poster=");
        sb.append(this.poster);
        sb.append(", requestedAt=");
        sb.append(this.requestedAt);
        sb.append(", searchId=");
        sb.append(this.searchId);
        sb.append(")");
        return sb.toString();
    }

    public PlaybackRequest(String str, String str2, String str3, String str4, String str5, int i, int i2, String str6, long j, long j2) {
        e4.c_2.i(str, "path");
        e4.c_2.i(str3, "englishTitle");
        e4.c_2.i(str4, "year");
        e4.c_2.i(str5, "seriesTitle");
        e4.c_2.i(str6, "poster");
        this.path = str;
        this.title = str2;
        this.englishTitle = str3;
        this.year = str4;
        this.seriesTitle = str5;
        this.season = i;
        this.episode = i2;
        this.poster = str6;
        this.requestedAt = j;
        this.searchId = j2;
        // id always equals path. name is title when title is non-null and non-empty, else
        // seriesTitle, so title "" with seriesTitle "S" gives "S".
        this.id = str;
        this.name = str2 != null && !str2.isEmpty() ? str2 : str5;
    }

    // Rethrows checked JSON exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable leave unchanged; the RuntimeException return type
        // only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

/*
 * Value key for one episode of a series, made of the series id plus season and episode numbers,
 * with equality and hashing over all three and a "series/" path built from the id.
 */
package app.ui;

public final class PlayerEpisodeRoute {
    public final int episode;
    public final String seriesId;
    public final int season;

    public PlayerEpisodeRoute(String seriesId, int i, int i2) {
        e4.c_2.i(seriesId, "seriesId");
        this.seriesId = seriesId;
        this.season = i;
        this.episode = i2;
    }

    public final String seriesPath() {
        return "series/" + this.seriesId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerEpisodeRoute)) {
            return false;
        }
        PlayerEpisodeRoute playerHistoryRoute = (PlayerEpisodeRoute) obj;
        return e4.c_2.b(this.seriesId, playerHistoryRoute.seriesId) && this.season == playerHistoryRoute.season && this.episode == playerHistoryRoute.episode;
    }

    public final int hashCode() {
        // Standard 31-multiplier fold: for example, a series hash h, season 2 and episode 5 give
        // (h*31+2)*31+5, with overflow wrapping silently in int arithmetic.
        return (((this.seriesId.hashCode() * 31) + this.season) * 31) + this.episode;
    }

    public final String toString() {
        return "PlayerEpisodeRoute(seriesId=" + this.seriesId + ", season=" + this.season + ", episode=" + this.episode + ")";
    }
}

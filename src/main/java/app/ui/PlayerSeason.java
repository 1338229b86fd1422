/*
 * Value holder for a season number and its episode list; equality and hashing cover both fields.
 * hashCode is episodes.hashCode() plus 31 times the number, so season 2 with an episode-list hash
 * of 5 gives 67.
 */
package app.ui;

import java.util.List;

public final class PlayerSeason {
    public final int number;
    public final List episodes;

    public PlayerSeason(int i4, List list) {
        this.number = i4;
        this.episodes = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerSeason)) {
            return false;
        }
        PlayerSeason playerSeason = (PlayerSeason) obj;
        if (this.number != playerSeason.number) {
            return false;
        }
        return e4.c_2.b(this.episodes, playerSeason.episodes);
    }

    @Override
    public final int hashCode() {
        return this.episodes.hashCode() + (Integer.hashCode(this.number) * 31);
    }

    @Override
    public final String toString() {
        return "PlayerSeason(number=" + this.number + ", episodes=" + this.episodes + ")";
    }
}

/*
 * Value pairing an episode number with whether that episode can be played; equality and hash use
 * both fields.
 */
package app.ui;

public final class PlayerEpisode {

    public final int number;
    public final boolean playable;

    public PlayerEpisode(int n, boolean playable) {
        this.number = n;
        this.playable = playable;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayerEpisode)) {
            return false;
        }

        PlayerEpisode playerEpisode = (PlayerEpisode) object;
        if (this.number != playerEpisode.number) {
            return false;
        }
        // Both are boolean; direct comparison is valid
        return this.playable == playerEpisode.playable;
    }

    /**
     * For example, episode 3 when playable hashes to 3*31 + 1231 = 1324, and when unplayable to
     * 1330.
     */
    public final int hashCode() {
        int result = this.number;
        result = result * 31;
        result = result + (this.playable ? 1231 : 1237);
        return result;
    }

    public final String toString() {
        return "PlayerEpisode(number=" + this.number + ", playable=" + this.playable + ")";
    }
}

package app.ui;

import java.util.List;
import java.util.Objects;

/**
 * The viewer's 30-day taste persona from account/insights: title, subtitle, narrative and style
 * text, the movie and series shares in percent (summing to 100), the number of distinct titles
 * watched, and the top genres (ViewerGenre) and titles (ViewerTitle). movieRatio, seriesRatio,
 * titleCount and trinity are the same values under the names the insights screens read.
 */
public final class ViewerPersona {
    public final String title;
    public final String subtitle;
    public final String narrative;
    public final String style;
    public final double moviePercent;
    public final double seriesPercent;
    public final int titleCount;
    public final List<ViewerGenre> genres;
    public final List<ViewerTitle> topTitles;
    public final double movieRatio;
    public final double seriesRatio;
    public final String trinity;

    public ViewerPersona(String title, String subtitle, String narrative, String style, double moviePercent,
                         double seriesPercent, int titleCount, List<ViewerGenre> genres, List<ViewerTitle> topTitles) {
        this.title = title;
        this.subtitle = subtitle;
        this.narrative = narrative;
        this.style = style;
        this.moviePercent = moviePercent;
        this.seriesPercent = seriesPercent;
        this.titleCount = titleCount;
        this.genres = genres;
        this.topTitles = topTitles;
        this.movieRatio = moviePercent;
        this.seriesRatio = seriesPercent;
        this.trinity = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewerPersona)) {
            return false;
        }
        ViewerPersona that = (ViewerPersona) other;
        return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(narrative, that.narrative) && Objects.equals(style, that.style)
                && Double.compare(moviePercent, that.moviePercent) == 0 && Double.compare(seriesPercent, that.seriesPercent) == 0
                && titleCount == that.titleCount && Objects.equals(genres, that.genres) && Objects.equals(topTitles, that.topTitles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, narrative, style, moviePercent, seriesPercent, titleCount, genres, topTitles);
    }

    @Override
    public String toString() {
        return "ViewerPersona(title=" + title + ", subtitle=" + subtitle + ", narrative=" + narrative + ", style=" + style
                + ", moviePercent=" + moviePercent + ", seriesPercent=" + seriesPercent + ", titleCount=" + titleCount
                + ", genres=" + genres + ", topTitles=" + topTitles + ")";
    }
}

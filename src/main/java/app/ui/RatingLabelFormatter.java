package app.ui;

import functions.Function2;
import lambdas.Lambda;
import util.KtUtils;

/** The rating slider's spoken label: its range in IMDb points (the slider counts tenths). */
public final class RatingLabelFormatter extends Lambda implements Function2 {
    public static final RatingLabelFormatter INSTANCE = new RatingLabelFormatter();

    private RatingLabelFormatter() {
        super(2);
    }

    @Override
    public final Object invoke(Object low, Object high) {
        return "\u0627\u0645\u062a\u06cc\u0627\u0632 IMDb\u060c " + KtUtils.formatRating(((Number) low).intValue() / 10.0, ((Number) high).intValue() / 10.0);
    }
}

package b4;

/** A watch-time figure of the account screen as its text and unit ("۲", "ساعت"). */
public final class StatValue {
    public final String value;
    public final String unit;

    public StatValue(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}

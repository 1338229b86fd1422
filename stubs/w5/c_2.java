package w5;

/** Stand-in for the analytics tracker SDK's TrackerBuilder: the tracker's API URL (d) and site id. */
public final class c_2 {
    public String d;
    public int siteId = 1;
}

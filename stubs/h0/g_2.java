package h0;

/** Stand-in for Media3's DataSource.Factory: b() makes a new data source. */
public interface g_2 {
    h_2 b();
}

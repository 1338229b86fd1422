package u0;

/**
 * Stand-in for Media3's DownloadManager.Listener, with the short names the app's listener
 * overrides. The manager calls them on the main looper: a() once it has loaded its index, c()
 * when no download is running any more, d() when its requirements are met or no longer met,
 * e() after a download was removed, f() when a download changed, and g() when downloads start or
 * stop waiting for the requirements, b() when downloads are paused or resumed as a whole.
 */
public interface k_2 {
    void a();

    void b();

    void c(m_2 manager);

    void d();

    void e(m_2 manager, d_2 download);

    void f(d_2 download);

    void g(m_2 manager, boolean waitingForRequirements);
}

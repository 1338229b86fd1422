package app.ui;

/**
 * State of an update being installed: busy while its APK is downloaded and handed to the system
 * installer (back is held then), completed once the APK is downloaded and checked (a cancel no
 * longer stops it).
 */
public final class InstallListener {
    public volatile boolean busy;
    public volatile boolean completed;
}

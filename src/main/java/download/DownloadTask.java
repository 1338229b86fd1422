package download;

import app.ui.MediaResultDelivery;

/**
 * A media download being prepared (the DownloadHelper): delivery is handed the task once it is
 * prepared, retry is the one further try it may ask for, and controller the track selection it
 * holds, released with it.
 */
public class DownloadTask extends u0.h_2 {
    public final Controller controller;
    public MediaResultDelivery delivery;
    public DownloadRetryTask retry;

    protected DownloadTask(b0.l0_2 localConfiguration, Controller controller) {
        super(localConfiguration);
        this.controller = controller;
    }

    /** What a prepared download holds on to until it is released. */
    public interface Controller {
        void release();
    }
}

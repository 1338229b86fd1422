package app.ui;

import com.bridador.mobile.MainActivity;

/**
 * The update an installer downloads: the installer keeps this as its main-side handler, and the
 * install job asks it (c) for the offer to fetch.
 */
public final class InstallHandler implements functions.Function0<UpdateOffer> {
    public final MainActivity activity;
    public final UpdateOffer offer;

    public InstallHandler(MainActivity activity, UpdateOffer offer) {
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public final UpdateOffer invoke() {
        return offer;
    }
}

/*
 * Turns an integer index, fixed at construction, into one MainActivity navigation action, so that
 * one class can serve as many distinct callbacks. The constructor stores the index and the
 * activity. c runs perform and returns Kotlin's Unit, and perform switches on the index to choose
 * the screen. ContentCallbacks.handleItem hands instances with indexes 3, 6, 7 and 9 to
 * MainActivity.openMovieDetail.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

public final class ActivityCallback extends p4.g_2 implements o4.a_2 {
    /**
     * Indexes 0 to 11 have their own branch in perform. Any other value falls to the default
     * branch, which makes the same navigateHome call as indexes 2 to 5.
     */
    public final int index;
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity, int i) {
        super(0);
        this.index = i;
        this.activity = mainActivity;
    }

    /**
     * Indexes 2, 3, 4, 5 and the default all call navigateHome with the same arguments. Index 0
     * differs only in its last two arguments: true and 31 instead of false and 63.
     */
    public final void perform() {
        int i = this.index;
        final MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity.navigateHome(mainActivity, null, false, null, null, false, true, 31);
                return;
            case 1:
                // Indexes 1 and 11 both open the account screen and differ only in the flag passed
                // to showAccount.
                mainActivity.showAccount(true);
                return;
            case 2:
                MainActivity.navigateHome(mainActivity, null, false, null, null, false, false, 63);
                return;
            case 3:
                MainActivity.navigateHome(mainActivity, null, false, null, null, false, false, 63);
                return;
            case 4:
                MainActivity.navigateHome(mainActivity, null, false, null, null, false, false, 63);
                return;
            case 5:
                MainActivity.navigateHome(mainActivity, null, false, null, null, false, false, 63);
                return;
            case 6:
                mainActivity.showSavedPage();
                return;
            case 7:
                MainActivity.showRequests(mainActivity);
                return;
            case 8:
                // The update fields are cleared before going home. Resetting isFinishingForUpdate
                // to false re-enables the ContentCallbacks index 0 path, which skips
                // onResultCallback while this flag is set.
                mainActivity.isFinishingForUpdate = false;
                mainActivity.mandatoryUpdatePayload = null;
                mainActivity.updateResult = null;
                MainActivity.navigateHome(mainActivity, null, false, null, null, false, false, 63);
                return;
            case 9:
                MainActivity.showWatchlist(mainActivity);
                return;
            case 10:
                mainActivity.showCollections(null, null);
                return;
            case 11:
                mainActivity.showAccount(false);
                return;
            default:
                MainActivity.navigateHome(mainActivity, null, false, null, null, false, false, 63);
                return;
        }
    }

    @Override
    public final Object c() {
        // Every branch calls perform and returns Unit, so the return value never depends on the
        // index.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            case 5:
                perform();
                return unit;
            case 6:
                perform();
                return unit;
            case 7:
                perform();
                return unit;
            case 8:
                perform();
                return unit;
            case 9:
                perform();
                return unit;
            case 10:
                perform();
                return unit;
            case 11:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}

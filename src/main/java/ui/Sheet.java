package ui;

/**
 * A screen shown over the current one (the login sheet) that registers its own back callback
 * while it is shown. close hands the back press to it.
 */
public interface Sheet {
    void handleBack();

    static void close(Sheet sheet) {
        sheet.handleBack();
    }
}

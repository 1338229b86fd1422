package app.window;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Whether the window content stays inside the system bars, through androidx.core's WindowCompat. */
public final class WindowFitLegacy {
    private WindowFitLegacy() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}

package com.bridador.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BridadorServer;

/**
 * Drives the app under Robolectric as a person would: starts the stand-in server on loopback, points
 * the app's `server` preference (and the tracker stand-in) at it, launches MainActivity, and then
 * taps, long-presses, scrolls, types and reads what the screens show. Activities and services the app
 * starts are started in turn.
 */
public final class AppDriver {
    public final BridadorServer server;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    /** The activity intents the app started, in order. */
    public final List<Intent> started = new ArrayList<>();
    /** Finished activities, stopped and destroyed on the next pass once the one below runs, as Android does. */
    private final List<ActivityController<? extends Activity>> closing = new ArrayList<>();
    /** How many of the app's toasts have been printed. */
    private int toastsPrinted;

    private AppDriver(BridadorServer server) {
        this.server = server;
    }

    /** Starts the server and MainActivity, signed out. */
    public static AppDriver start() {
        return start(false);
    }

    /**
     * Starts the server and MainActivity; signedIn first signs the seeded account in with its
     * password through the server's API and stores the session as the app does.
     */
    public static AppDriver start(boolean signedIn) {
        BridadorServer server = BridadorServer.start(0);
        System.setProperty("bridador.tracker.url", server.baseUrl() + "tracker");
        // As in a new process, FileProvider reads this app's folders (each test's own) afresh.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        Context context = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences.Editor prefs = context.getSharedPreferences("bridador", Context.MODE_PRIVATE).edit()
                .putString("server", server.httpsUrl());
        if (signedIn) {
            org.json.JSONObject me = post(server, "auth/password", "{\"phone\":\"09120000001\",\"password\":\"bridador-demo\"}");
            prefs.putString("auth_token", me.optString("token")).putString("auth_mobile", me.optString("mobile"))
                    .putString("auth_username", me.optString("username")).putString("auth_user_id", me.optString("id"));
        }
        prefs.commit();
        AppDriver driver = new AppDriver(server);
        driver.stack.add(Robolectric.buildActivity(MainActivity.class).setup());
        driver.settle(1500);
        return driver;
    }

    /** A POST to the server's API; returns the answer's data object. */
    public static org.json.JSONObject post(BridadorServer server, String path, String json) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/v1/android-tv/" + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String body = new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return new org.json.JSONObject(body).getJSONObject("data");
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call to the server's API with the app's stored session; returns the answer's body. */
    public String api(String method, String path, String json) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/v1/android-tv/" + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Authorization", "Bearer " + RuntimeEnvironment.getApplication()
                    .getSharedPreferences("bridador", Context.MODE_PRIVATE).getString("auth_token", ""));
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    public void stop() {
        closing.forEach(finished -> finished.stop().destroy());
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that already finished
            }
        }
        server.stop();
    }

    /** Runs posted work and lets background work land for about ms milliseconds. */
    public void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Runs posted work until condition holds or timeoutMs passes; returns whether it held. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            run(java.time.Duration.ZERO);
            followStarts();
            focus();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            run(java.time.Duration.ofMillis(25));
        }
    }

    /**
     * Runs the main looper's work due within by. A recreate (ActivityController.recreate, as the app's recreate posts
     * it) ends by focusing the new window, which has no view root before its first frame while frames wait for the
     * clock: that step is left to focus(), which gives the window focus once the frame has laid it out.
     */
    private static void run(java.time.Duration by) {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(by);
        } catch (NullPointerException e) {
            if (java.util.Arrays.stream(e.getStackTrace()).noneMatch(step -> step.getMethodName().equals("windowFocusChanged")
                    && step.getClassName().equals(ActivityController.class.getName()))) {
                throw e;
            }
        }
    }

    /** Waits until some visible view shows text. */
    public boolean waitForText(String text, long timeoutMs) {
        return waitFor(() -> find(text) != null, timeoutMs);
    }

    private void followStarts() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent next;
        for (ActivityController<? extends Activity> finished : closing) {
            finished.stop().destroy();
        }
        closing.clear();
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(next);
            startActivity(next);
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            startService(next);
        }
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        while (toastsPrinted < toasts.size()) {
            // A toast shows over the app for a moment; one line says what it said.
            System.out.println("toast: " + org.robolectric.util.ReflectionHelpers.getField(shadowOf(toasts.get(toastsPrinted++)), "text"));
        }
        while (stack.size() > 1 && activity().isFinishing()) {
            ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
            Activity finished = top.get();
            top.pause();
            closing.add(top);
            org.robolectric.shadows.ShadowActivity shadow = shadowOf(finished);
            Activity below = activity();
            Intent request = finished.getIntent();
            shadowOf(below).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
            stack.get(stack.size() - 1).resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        if (android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) {
            // On the system's screen the user allows installs from the app, then comes back to it.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            stack.get(stack.size() - 1).pause().resume();
        }
        if (intent.getComponent() == null) {
            // The browser, the share sheet, the installer: outside the app; one line says what left.
            Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            Object stream = shown.getExtras() == null ? null : shown.getExtras().get(Intent.EXTRA_STREAM);
            Object what = shown.getData() != null ? shown.getData() : stream != null ? stream : shown.getStringExtra(Intent.EXTRA_TEXT);
            System.out.println("intent: " + shown.getAction() + (shown.getType() == null ? "" : " " + shown.getType()) + " " + String.valueOf(what).replace('\n', ' '));
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            if (type == MainActivity.class && !stack.isEmpty() && stack.get(0).get() instanceof MainActivity
                    && (clearTop || activity() instanceof MainActivity)) {
                // Back to the running MainActivity: what stands above it closes.
                while (stack.size() > 1) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                stack.get(0).newIntent(intent).resume();
                return;
            }
            stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        if (intent.getComponent() == null) {
            return;
        }
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (Service running : services) {
                if (running.getClass() == type) {
                    running.onStartCommand(intent, 0, services.size() + 1);
                    return;
                }
            }
            Service service = Robolectric.buildService(type, intent).create().get();
            services.add(service);
            service.onStartCommand(intent, 0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first visible view (depth first, the top window first) whose whole text or description is
     * text, else the first that contains it, or null.
     */
    public View find(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window roots of the process. */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> type = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = type.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(type.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The top activity's windows, its own first, then its dialogs and popups in the order they opened. */
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View root : roots()) {
            Context context = root.getContext();
            while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (context == activity() && root.isAttachedToWindow()) {
                windows.add(root);
            }
        }
        View decor = activity().getWindow().getDecorView();
        windows.remove(decor);
        windows.add(0, decor);
        return windows;
    }

    /** The window that takes keys: the top one that can take focus (an error popup can't), else the activity's. */
    private View keyWindow() {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i > 0; i--) {
            ViewGroup.LayoutParams params = windows.get(i).getLayoutParams();
            if (windows.get(i).getVisibility() == View.VISIBLE && !(params instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0)) {
                return windows.get(i);
            }
        }
        return windows.get(0);
    }

    /** Gives the window that takes keys the window focus, and takes it from the others, as Android does. */
    private void focus() {
        View top = keyWindow();
        for (View root : roots()) {
            if (root.hasWindowFocus() != (root == top) && root.getParent() instanceof android.view.ViewRootImpl) {
                org.robolectric.shadows.ShadowViewRootImpl shadow = org.robolectric.shadow.api.Shadow.extract(root.getParent());
                shadow.callWindowFocusChanged(root == top);
            }
        }
    }

    /** The first visible view below view (depth first) whose whole text or description is text, else that contains it, or null. */
    public static View find(View view, String text) {
        View whole = first(view, "\u0001" + text + "\u0001");
        return whole != null ? whole : first(view, text);
    }

    private static View first(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (label(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String label(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        CharSequence description = view.getContentDescription();
        return "\u0001" + (text == null ? "" : text.toString().trim()) + "\u0001" + (description == null ? "" : description.toString().trim()) + "\u0001";
    }

    /** The view showing text; fails when none shows. */
    private View shown(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"; the screen shows:\n" + screen());
        }
        return view;
    }

    /** Taps the view showing text (or the nearest clickable view holding it, or the list row holding it). */
    public void tap(String text) {
        View view = shown(text);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle(300);
                return;
            }
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        settle(300);
    }

    /** Long-presses the view showing text (or the nearest long-clickable view holding it). */
    public void longPress(String text) {
        View target = shown(text);
        while (!target.isLongClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performLongClick();
        settle(300);
    }

    /** Scrolls the first scrolling view of the top window on (down) or back by its height. */
    public void scroll(boolean down) {
        View view = scrolling(keyWindow(), down ? 1 : -1);
        if (view == null) {
            throw new AssertionError("nothing scrolls " + (down ? "on" : "back") + "; the screen shows:\n" + screen());
        }
        int by = down ? view.getHeight() : -view.getHeight();
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(by);
        } else {
            view.scrollBy(0, by);
        }
        settle(300);
    }

    private static View scrolling(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(direction)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrolling(((ViewGroup) view).getChildAt(i), direction);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the focused text field of the window that takes keys, or its first visible one. */
    public void type(String text) {
        View top = keyWindow();
        View focused = top.findFocus();
        EditText field = focused instanceof EditText ? (EditText) focused : firstField(top);
        if (field == null) {
            throw new AssertionError("no text field shows; the screen shows:\n" + screen());
        }
        field.requestFocus();
        field.append(text);
        // As a finger tapping after the text, the cursor stands at its end.
        field.setSelection(field.length());
        settle(200);
    }

    private static EditText firstField(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstField(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses a key by its KeyEvent name without KEYCODE_ (ENTER, DPAD_DOWN, BACK...). */
    public void key(String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase(java.util.Locale.ROOT));
        View window = keyWindow();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        settle(200);
    }

    /**
     * Back, as Android does: the top dialog or popup closes first, then the activity goes back; a
     * press that leaves the app sends it to the background, and it is brought back to the front.
     */
    public void back() {
        if (keyWindow() != activity().getWindow().getDecorView()) {
            key("BACK");
            return;
        }
        activity().onBackPressed();
        if (stack.size() == 1 && activity().isFinishing()) {
            // Android 12 and later move the root activity's task to the back instead; it is reopened from the launcher.
            System.out.println("background: the app left to the system and is reopened from the launcher");
            shadowOf(activity()).resetIsFinishing();
            stack.get(0).pause().stop().restart().resume();
        }
        settle(300);
    }

    /** The visible texts of the top activity's views, one a line, in view-tree order. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        for (View window : windows()) {
            collect(window, out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        } else if (view.getContentDescription() != null && !(view instanceof ViewGroup)) {
            out.append('[').append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

/*
 * Runs a multi-step login screen that rebuilds its whole view tree on every render. The current
 * InputMode decides what is built: the phone, code or password form, a link-login panel, or a
 * welcome or account card. Typed text, the status message and the error flag are kept in fields,
 * and saveInput copies the live field back before the state changes, so each rebuild restores
 * them. submit checks the input and passes the work to runRequest, which sets busy, dims the
 * controls and tags the job with a fresh requestId. handleBack bumps that id, stops the jobs and
 * either steps back to the phone form or leaves through onDone.
 */
package app.ui;

import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.Theme;

/**
 * Login screen: phone, code and password steps, link login and the account summary.
 */
public final class AuthScreen implements ui.Sheet {

    public final androidx.activity.m_2 activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ApiClient service;
    public final AuthPrefs session;
    public final o4.a_2 onDone;
    public final boolean autoLogin;
    public final String previewState;
    public final String targetTitle;

    public final Theme theme;
    public final ViewFactory dimens;
    /**
     * Container for everything the screen shows; render calls removeAllViews on it and adds the
     * new layout each time, so no child view outlives a state change.
     */
    public final DigitKeyView rootView;
    /**
     * Read at construction, before start switches the window to mode 16
     * (SOFT_INPUT_ADJUST_RESIZE), so the activity's earlier mode is still available later.
     */
    public final int originalSoftInputMode;

    /**
     * Chooses what render builds and which branch submit and handleBack take; it starts as Account
     * when stored auth exists and as Phone otherwise.
     */
    public InputMode state;
    /**
     * phoneInput, codeInput and statusMessage hold the form's content across rebuilds, because
     * render throws the old views away and refills the new ones from these fields.
     */
    public String phoneInput = "";
    public String codeInput = "";
    public String statusMessage = "";
    /**
     * Error flag shown beside statusMessage: it selects the error text colour and is passed to the
     * OTP field's setInvalid.
     */
    public boolean invalid;
    public w4.y0_2 submitJob;
    public w4.r1_2 resendJob;
    /**
     * Measured on the SystemClock.elapsedRealtime clock in milliseconds; until it passes,
     * setButtonsDimmed keeps the resend button at reduced alpha even when the screen is not busy.
     */
    public long resendDeadline;
    /**
     * Holds whichever main input render built last: an OtpEditText in the Code step and the phone
     * entry otherwise. render does not null it, so in the Link and Account states it can still
     * point at a detached field.
     */
    public EditText phoneField;
    /**
     * Non-null only in the Password step, because render clears it first and creates it only for
     * that state; setupFocusChain and submit use null to mean there is no password box.
     */
    public EditText passwordField;
    public Button resendButton;
    public LoginLinkPanel linkLogin;
    public Button backButton;
    public Button primaryButton;

    public TextView statusView;
    /**
     * Cleared on every render; setupFocusChain reads it as a grid three keys wide by index, so the
     * order of entries sets the D-pad layout.
     */
    public final ArrayList keypadButtons = new ArrayList<>();
    /**
     * Gets the switch button, the resend button in the Code step and the link button in the Phone
     * step; these views are dimmed together and their up focus leads to the primary button.
     */
    public final ArrayList focusViews = new ArrayList<>();
    public androidx.fragment.app.r_2 backPressedCallback;
    /**
     * Set by runRequest, which ignores new requests while it is true; handleBack is where it goes
     * back to false.
     */
    public boolean busy;
    public boolean finished;
    /**
     * Incremented by runRequest for each job and by handleBack, so an id captured by an earlier
     * job no longer matches the current value.
     */
    public int requestId;

    public AuthScreen(androidx.activity.m_2 activity, LifecycleCoroutineScopeImpl scope, ApiClient service, AuthPrefs session, o4.a_2 onDone, String targetTitle, int defaultsMask) {
        // Bit 0x40 selects the default preview state, bit 0x80 drops the target title
        String preview;
        if ((defaultsMask & 0x40) != 0) {
            preview = "phone";
        } else {
            preview = "phone";
        }
        e4.c_2.i(activity, "activity");
        e4.c_2.i(onDone, "onDone");
        e4.c_2.i(preview, "previewState");
        String title = (defaultsMask & 0x80) != 0 ? null : targetTitle;
        this.activity = activity;
        this.scope = scope;
        this.service = service;
        this.session = session;
        this.onDone = onDone;
        autoLogin = false;
        previewState = preview;
        this.targetTitle = title;
        theme = new Theme(activity);
        dimens = (ViewFactory) theme.viewFactory;
        rootView = new DigitKeyView(this, activity);
        originalSoftInputMode = activity.getWindow().getAttributes().softInputMode;
        // A stored auth record makes the screen open on the account summary instead of the phone
        // form.
        state = session.loadAuth() != null ? InputMode.Account : InputMode.Phone;
    }

    /** The back press while this sheet is shown: the same step back as handleBack(this). */
    @Override
    public final void handleBack() {
        handleBack(this);
    }

    /**
     * In the Link state it cancels the panel and goes back to the phone form. In every other state
     * it first saves the typed text, bumps requestId and passes both jobs to s(null). It then
     * leaves through onDone unless the state is Code or Password. Those two states fall back to
     * Phone with the code and status cleared, and render then rebuilds the form.
     */
    public static final void handleBack(AuthScreen screen) {
        // Once finished is set, back presses change nothing.
        if (screen.finished) {
            return;
        }
        if (screen.state == InputMode.Link) {
            LoginLinkPanel loginLinkPanel = screen.linkLogin;
            if (loginLinkPanel != null) {
                loginLinkPanel.cancel();
            }
            // The panel is dropped after cancel, so the next render does not call cancel on it a
            // second time.
            screen.linkLogin = null;
            screen.state = InputMode.Phone;
        } else {
            // The input is saved before the state changes, so the phone number typed in the Code
            // or Password step is kept when the form goes back to Phone.
            screen.saveInput();
            screen.requestId++;
            w4.y0_2 pendingSubmit = screen.submitJob;
            if (pendingSubmit != null) {
                pendingSubmit.s(null);
            }
            w4.h1_2 timer = screen.resendJob;
            if (timer != null) {
                timer.s(null);
            }
            // busy is cleared here because runRequest leaves it set; without this reset the next
            // submit would be ignored.
            screen.busy = false;
            EditText editText = screen.phoneField;
            if (editText != null) {
                screen.hideKeyboard(editText);
            }
            // From Phone, Account or Success the back press exits the screen instead of stepping
            // back.
            if (screen.state != InputMode.Code && screen.state != InputMode.Password) {
                screen.onDone.c();
                return;
            }
            screen.state = InputMode.Phone;
            screen.codeInput = "";
            screen.statusMessage = "";
            screen.invalid = false;
        }
        screen.render();
    }


    /**
     * Replaces the resend job with a new one built from a ResendButtonTimer bound to the current
     * resend button. That button exists only after a Code-step render, so in other states this
     * only stops the old job.
     */
    public final void startResendTimer() {
        w4.h1_2 timer = resendJob;
        if (timer != null) {
            timer.s(null);
        }
        Button button = resendButton;
        if (button == null) {
            return;
        }
        resendJob = g4.g_2.s(scope, null, new ResendButtonTimer(this, button, null), 3);
    }

    /**
     * Wires the D-pad focus order after render has built the form: back down to the field, field
     * down to the password box or the primary button, primary up to the last input and down to the
     * given button. It also sets the links for the focus views and, when keys exist, the keypad
     * grid. backButton, phoneField and primaryButton must already be assigned; a null one ends the
     * call with an exception.
     */
    public final void setupFocusChain(Button button) {
        // lastInput is the password box when there is one and the main field otherwise; it becomes
        // the primary button's up target.
        View lastInput = passwordField;
        if (lastInput == null) {
            lastInput = phoneField;
            if (lastInput == null) {
                e4.c_2.W("field");
                throw null;
            }
        }
        Button back = backButton;
        if (back == null) {
            e4.c_2.W("back");
            throw null;
        }
        EditText field = phoneField;
        if (field == null) {
            e4.c_2.W("field");
            throw null;
        }
        back.setNextFocusDownId(field.getId());
        EditText fieldForUp = phoneField;
        if (fieldForUp == null) {
            e4.c_2.W("field");
            throw null;
        }
        Button backForUp = backButton;
        if (backForUp == null) {
            e4.c_2.W("back");
            throw null;
        }
        fieldForUp.setNextFocusUpId(backForUp.getId());
        EditText fieldForDown = phoneField;
        if (fieldForDown == null) {
            e4.c_2.W("field");
            throw null;
        }
        // Below the main field comes the password box in the Password step, or the primary button
        // when there is none.
        View belowField = passwordField;
        if (belowField == null) {
            belowField = primaryButton;
            if (belowField == null) {
                e4.c_2.W("primary");
                throw null;
            }
        }
        fieldForDown.setNextFocusDownId(belowField.getId());
        View password = passwordField;
        if (password != null) {
            EditText fieldAbove = phoneField;
            if (fieldAbove == null) {
                e4.c_2.W("field");
                throw null;
            }
            password.setNextFocusUpId(fieldAbove.getId());
            Button primaryBelow = primaryButton;
            if (primaryBelow == null) {
                e4.c_2.W("primary");
                throw null;
            }
            password.setNextFocusDownId(primaryBelow.getId());
        }
        Button primary = primaryButton;
        if (primary == null) {
            e4.c_2.W("primary");
            throw null;
        }
        primary.setNextFocusUpId(lastInput.getId());
        Button primaryForDown = primaryButton;
        if (primaryForDown == null) {
            e4.c_2.W("primary");
            throw null;
        }
        primaryForDown.setNextFocusDownId(button.getId());
        // Each focus view goes up to the primary button and its down target is itself, so pressing
        // down on the bottom row keeps focus there.
        for (View focusView : (ArrayList<View>) focusViews) {
            Button primaryAbove = primaryButton;
            if (primaryAbove == null) {
                e4.c_2.W("primary");
                throw null;
            }
            focusView.setNextFocusUpId(primaryAbove.getId());
            focusView.setNextFocusDownId(focusView.getId());
        }
        // The keypad links run only when keys exist: the field, the primary button and the focus
        // views are joined on their left to the keypad's right-hand column.
        if (!keypadButtons.isEmpty()) {
            y0.d_2 spread = new y0.d_2(3);
            EditText keypadField = phoneField;
            if (keypadField == null) {
                e4.c_2.W("field");
                throw null;
            }
            ArrayList targets = spread.a;
            targets.add(keypadField);
            Button keypadPrimary = primaryButton;
            if (keypadPrimary == null) {
                e4.c_2.W("primary");
                throw null;
            }
            targets.add(keypadPrimary);
            spread.f(focusViews.toArray(new View[0]));
            Iterator it = g4.f_2.J(targets.toArray(new View[targets.size()])).iterator();
            while (it.hasNext()) {
                View target = (View) it.next();
                EditText currentField = phoneField;
                if (currentField == null) {
                    e4.c_2.W("field");
                    throw null;
                }
                // Targets go left to the right-hand keypad column: the field to key 2, the primary
                // button to key 8, and every focus view to key 11. Their own right id is
                // themselves, so focus stops at the edge.
                int keyIndex = 2;
                if (target != currentField) {
                    Button currentPrimary = primaryButton;
                    if (currentPrimary == null) {
                        e4.c_2.W("primary");
                        throw null;
                    }
                    keyIndex = target == currentPrimary ? 8 : 11;
                }
                target.setNextFocusLeftId(((Button) keypadButtons.get(keyIndex)).getId());
                target.setNextFocusRightId(target.getId());
            }
            // The switch button goes left to resend and resend goes right back to it; this link is
            // only made inside the keypad branch.
            Button resend = resendButton;
            if (resend != null) {
                button.setNextFocusLeftId(resend.getId());
                resend.setNextFocusRightId(button.getId());
            }
            // Keypad is a 3-column grid; its edges lead to the field, primary and back buttons
            int index = 0;
            // For key i the column is i % 3. Left goes to i-1, or stays put in column 0. Right
            // goes to i+1, or from column 2 to the field when i < 6 and to the primary button
            // otherwise. Up goes to i-3, or to the back button in the first row. Down goes to i+3
            // until i >= 9. Example: key 5 goes left to 4, right to the field, up to 2 and down to
            // 8.
            for (Object item : keypadButtons) {
                int next = index + 1;
                View key = (Button) item;
                int column = index % 3;
                key.setNextFocusLeftId(column == 0 ? key.getId() : ((Button) keypadButtons.get(index - 1)).getId());
                View right;
                if (column == 2) {
                    if (index < 6) {
                        right = phoneField;
                        if (right == null) {
                            e4.c_2.W("field");
                            throw null;
                        }
                    } else {
                        right = primaryButton;
                        if (right == null) {
                            e4.c_2.W("primary");
                            throw null;
                        }
                    }
                } else {
                    right = (Button) keypadButtons.get(next);
                }
                key.setNextFocusRightId(right.getId());
                View up;
                if (index < 3) {
                    up = backButton;
                    if (up == null) {
                        e4.c_2.W("back");
                        throw null;
                    }
                } else {
                    up = (Button) keypadButtons.get(index - 3);
                }
                key.setNextFocusUpId(up.getId());
                key.setNextFocusDownId(index >= 9 ? key.getId() : ((Button) keypadButtons.get(index + 3)).getId());
                index = next;
            }
        }
        EditText listenerField = phoneField;
        if (listenerField != null) {
            // Key presses on the main field go to KeyNavigationListener2, constructed with 0 and
            // this screen.
            listenerField.setOnKeyListener(new KeyNavigationListener2(0, this));
        } else {
            e4.c_2.W("field");
            throw null;
        }
    }

    /**
     * Looks up the system input method service and hides the soft keyboard for the field's window;
     * if the service is not an InputMethodManager nothing happens.
     */
    public final void hideKeyboard(EditText editText) {
        Object systemService = activity.getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Builds a styled single-line input. In practice the isRtl flag marks the password box: render
     * passes true only for it. That gives input type 129 (text with password variation) instead of
     * 3 (phone), right-aligned gravity 21 instead of centred 17, and the done action. Text
     * direction 3 and layout direction 0 keep the content left-to-right inside the right-to-left
     * screen. The length filter caps input at maxLength characters: 32 for the phone and 64 for
     * the password.
     */
    public final EditText createInputField(String initialText, String hint, boolean phoneKeyboard, int maxLength, boolean isRtl) {
        EditText editText = new EditText(activity);
        editText.setId(View.generateViewId());
        editText.setInputType((phoneKeyboard || !isRtl) ? 3 : 129);
        editText.setCursorVisible(true);
        editText.setSingleLine(true);
        editText.setTextSize(19.0f);
        editText.setTypeface(dimens.regularTypeface);
        editText.setTextColor(theme.textColor);
        editText.setHintTextColor(-8947324);
        editText.setHint(hint);
        editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setTextDirection(3);
        editText.setLayoutDirection(0);
        editText.setGravity(isRtl ? 21 : 17);
        editText.setPadding(dimens.dpToPx(14), 0, dimens.dpToPx(14), 0);
        editText.setBackground(Theme.panelBackground(theme, false, false, 3));
        editText.setShowSoftInputOnFocus(true);
        // IME action 5 (next) applies only to the phone entry in the Password step, so the
        // keyboard moves on to the password box; every other field gets 6 (done).
        editText.setImeOptions((state == InputMode.Password && !isRtl) ? 5 : 6);
        editText.setText(initialText);
        // The cursor is placed after the restored text, so typing continues after what was there
        // instead of before it.
        editText.setSelection(editText.getText().length());
        editText.setOnFocusChangeListener(new FocusStyleListener(editText, 13, this));
        editText.setOnClickListener(new ClickHandler4(this, 6, editText));
        editText.setOnEditorActionListener(new EditorActionListener(this, isRtl));
        return editText;
    }

    /**
     * Ignored while busy or finished. Otherwise it takes the next requestId, shows the message as
     * a normal status, dims the controls and stores the job built from a RetryCoroutine, which
     * gets the request, this screen and that id. Example: with requestId at 4, the job is tagged 5
     * and the field becomes 5.
     */
    public final void runRequest(String message, o4.p_2 request) {
        if (busy || finished) {
            return;
        }
        int requestId = this.requestId + 1;
        this.requestId = requestId;
        busy = true;
        showStatus(message, false);
        setButtonsDimmed(true);
        submitJob = g4.g_2.s(scope, null, new RetryCoroutine(request, this, requestId, null), 3);
    }

    /**
     * The message and flag are stored before any view is touched, so a later render shows them
     * even when statusView is missing or the screen is finished.
     */
    public final void showStatus(String message, boolean isError) {
        statusMessage = message;
        invalid = isError;
        // Only the OTP field of the Code step shows the error state; a plain EditText in
        // phoneField is skipped.
        OtpEditText otpEditText = (OtpEditText) (phoneField instanceof OtpEditText ? phoneField : null);
        if (otpEditText != null) {
            otpEditText.setInvalid(isError);
        }
        TextView textView = statusView;
        if (textView == null || finished) {
            return;
        }
        textView.setText(message);
        TextView statusText = statusView;
        if (statusText != null) {
            statusText.setTextColor(isError ? -21359 : theme.secondaryTextColor);
        } else {
            e4.c_2.W("status");
            throw null;
        }
    }


    /**
     * Starts from the theme's button and overrides the text size, colours and rounded background,
     * then attaches focus styling with style 12, where input fields use 13.
     */
    public final Button createButton(String text, LoginStep onClickListener) {
        Button button = theme.button(text, null, onClickListener);
        button.setTextSize(13.0f);
        button.setTextColor(-14608109);
        button.setBackground(dimens.roundedBackground(-1657457, -3634078, 12));
        button.setOnFocusChangeListener(new FocusStyleListener(button, 12, this));
        return button;
    }

    /**
     * Rebuilds the screen from the stored state. It first stops the resend job, cancels any link
     * panel and clears the per-render lists and references, so nothing from the previous layout
     * stays linked. The Link, Success and Account states return early with their own layouts. Only
     * the form states go on to wire focus, queue the first focus and start the resend timer.
     */
    public final void render() {
        if (finished) {
            return;
        }
        w4.h1_2 timer = resendJob;
        if (timer != null) {
            timer.s(null);
        }
        LoginLinkPanel previousPanel = linkLogin;
        if (previousPanel != null) {
            previousPanel.cancel();
        }
        linkLogin = null;
        keypadButtons.clear();
        focusViews.clear();
        resendButton = null;
        passwordField = null;
        rootView.removeAllViews();
        // Link, Account and Phone get one back label and the Code and Password steps get the
        // other, because back from those two only returns to the phone form.
        String backLabel = (state == InputMode.Link || state == InputMode.Account || state == InputMode.Phone) ? "بازگشت" : "مرحله قبل";
        Button back = theme.button(backLabel, "back", new LoginStep(this, 0));
        backButton = back;
        // Gravity 51 pins the back button top-left and 53 pins the privacy button top-right; each
        // gets a 32dp side margin and a 20dp top margin.
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(dimens.dpToPx(120), dimens.dpToPx(34), 51);
        backParams.leftMargin = dimens.dpToPx(32);
        backParams.topMargin = dimens.dpToPx(20);
        rootView.addView(back, backParams);
        String privacyTitle = activity.getString(R.string.privacy_title);
        Button privacyButton = theme.button(privacyTitle, null, new LoginStep(this, 2));
        FrameLayout.LayoutParams privacyParams = new FrameLayout.LayoutParams(-2, dimens.dpToPx(34), 53);
        privacyParams.rightMargin = dimens.dpToPx(32);
        privacyParams.topMargin = dimens.dpToPx(20);
        rootView.addView(privacyButton, privacyParams);
        if (state == InputMode.Link) {
            // The panel is at most 560dp wide and 32dp narrower than the screen; a 400dp screen
            // gives 368dp.
            int panelWidth = Math.min(560, dimens.getScreenWidthDp() - 32);
            LoginLinkPanel panel = new LoginLinkPanel((androidx.activity.ComponentActivity) activity, scope, service, session, onDone, new LoginStep(this, 6), autoLogin);
            linkLogin = panel;
            ScrollView scrollView = new ScrollView(activity);
            LinearLayout panelContent = panel.widgetFactory.verticalLayout();
            panelContent.setBackground(Theme.panelBackground(panel.themeHelper, false, false, 3));
            int padding = panel.widgetFactory.dpToPx(24);
            panelContent.setPadding(padding, padding, padding, padding);
            androidx.activity.m_2 panelActivity = panel.activity;
            ImageView imageView = new ImageView(panelActivity);
            e4.c_2.i(panelActivity, "activity");
            // The dark logo is used only outside PlayerActivity and when the stored setting
            // selects light mode.
            imageView.setImageResource((!(panelActivity instanceof PlayerActivity) && new UserSettings(panelActivity).isLightMode()) ? R.drawable.bridador_logo_black : R.drawable.bridador_logo);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            imageView.setContentDescription("ویدیار");
            panelContent.addView(imageView, panel.widgetFactory.linearParams(120, 40, 0));
            TextView heading = panel.widgetFactory.createTitle("ورود با لینک موقت", 25.0f, panel.themeHelper.textColor, true);
            LinearLayout.LayoutParams headingParams = panel.widgetFactory.linearParams(-1, -2, 0);
            headingParams.topMargin = panel.widgetFactory.dpToPx(22);
            panelContent.addView(heading, headingParams);
            TextView instructions = ViewFactory.createText(panel.widgetFactory, "لینک را در مرورگر باز کنید، وارد حساب ویدیار شوید و ورود این دستگاه را تأیید کنید. سپس به اپ برگردید تا ورود کامل شود.", 13.0f, panel.themeHelper.secondaryTextColor, false, 8);
            instructions.setLineSpacing(panel.widgetFactory.dpToPx(6), 1.0f);
            LinearLayout.LayoutParams instructionsParams = panel.widgetFactory.linearParams(-1, -2, 0);
            instructionsParams.topMargin = panel.widgetFactory.dpToPx(12);
            panelContent.addView(instructions, instructionsParams);
            LinearLayout.LayoutParams linkLabelParams = panel.widgetFactory.linearParams(-1, -2, 0);
            linkLabelParams.topMargin = panel.widgetFactory.dpToPx(22);
            panelContent.addView(panel.linkLabel, linkLabelParams);
            LinearLayout.LayoutParams linkHintParams = panel.widgetFactory.linearParams(-1, -2, 0);
            linkHintParams.topMargin = panel.widgetFactory.dpToPx(10);
            panelContent.addView(panel.linkHint, linkHintParams);
            LinearLayout.LayoutParams titleParams = panel.widgetFactory.linearParams(-1, -2, 0);
            titleParams.topMargin = panel.widgetFactory.dpToPx(10);
            panelContent.addView(panel.titleView, titleParams);
            LinearLayout.LayoutParams messageParams = panel.widgetFactory.linearParams(-1, -2, 0);
            messageParams.topMargin = panel.widgetFactory.dpToPx(12);
            panelContent.addView(panel.messageView, messageParams);
            LinearLayout.LayoutParams openParams = panel.widgetFactory.linearParams(-1, 50, 0);
            openParams.topMargin = panel.widgetFactory.dpToPx(22);
            panelContent.addView(panel.openButton, openParams);
            LinearLayout.LayoutParams copyParams = panel.widgetFactory.linearParams(-1, 48, 0);
            copyParams.topMargin = panel.widgetFactory.dpToPx(10);
            panelContent.addView(panel.copyButton, copyParams);
            LinearLayout.LayoutParams refreshParams = panel.widgetFactory.linearParams(-1, 48, 0);
            refreshParams.topMargin = panel.widgetFactory.dpToPx(10);
            panelContent.addView(panel.refreshButton, refreshParams);
            View separator = new View(panelActivity);
            separator.setBackgroundColor(panel.widgetFactory.dividerColor);
            LinearLayout.LayoutParams separatorParams = panel.widgetFactory.linearParams(-1, 1, 0);
            separatorParams.topMargin = panel.widgetFactory.dpToPx(22);
            panelContent.addView(separator, separatorParams);
            Button phoneLoginButton = panel.themeHelper.button("ورود با شماره موبایل", "account", panel.onRetry);
            LinearLayout.LayoutParams phoneLoginParams = panel.widgetFactory.linearParams(-1, 48, 0);
            phoneLoginParams.topMargin = panel.widgetFactory.dpToPx(14);
            panelContent.addView(phoneLoginButton, phoneLoginParams);
            // requestLink is called after all of the panel's views are in place, so whatever it
            // fills in is already attached.
            panel.requestLink();
            scrollView.addView(panelContent);
            // Gravity 49 centres the scroll view horizontally at the top, and the 76dp top margin
            // keeps it below the back and privacy buttons.
            FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(dimens.dpToPx(panelWidth), -1, 49);
            scrollParams.topMargin = dimens.dpToPx(76);
            scrollParams.bottomMargin = dimens.dpToPx(24);
            rootView.addView(scrollView, scrollParams);
            return;
        }
        // Success shows a fixed welcome heading. Account shows the stored username, or a generic
        // account heading when v4.l_2.o0 holds for it, and an empty string when there is no auth
        // or no username.
        if (state == InputMode.Success || state == InputMode.Account) {
            TvAccount auth = session != null ? session.loadAuth() : null;
            String heading;
            if (state == InputMode.Success) {
                heading = "به ویدیار خوش آمدید";
            } else {
                if (auth != null && (heading = auth.username) != null) {
                    if (v4.l_2.o0(heading)) {
                        heading = "حساب ویدیار";
                    }
                } else {
                    heading = null;
                }
                if (heading == null) {
                    heading = "";
                }
            }
            String summary;
            if (state == InputMode.Success) {
                summary = "ورود آزمایشی انجام شد؛ هیچ حسابی تغییر نکرده است.";
            } else {
                String phone = auth != null ? auth.mobile : null;
                summary = com.bumptech.glide.d_2.w(phone != null ? phone : "");
            }
            LinearLayout card = theme.messageCard(heading, summary, "account", createButton("بازگشت به تماشا", new LoginStep(this, 8)));
            int cardWidth = Math.min(560, dimens.getScreenWidthDp() - 32);
            rootView.addView(card, new FrameLayout.LayoutParams(dimens.dpToPx(cardWidth), -2, 17));
            // Only the Account card gets the logout button, added inside the card below its
            // content.
            if (state == InputMode.Account) {
                Button logoutButton = theme.button("خروج از حساب", null, new LoginStep(this, 7));
                LinearLayout.LayoutParams logoutParams = dimens.linearParams(168, 38, 0);
                logoutParams.gravity = 1;
                logoutParams.topMargin = dimens.dpToPx(12);
                card.addView(logoutButton, logoutParams);
            }
            // Focus is handed to the card after layout through a posted DeferredFocusRunnable, not
            // on the spot.
            card.post(new DeferredFocusRunnable(card, 0));
            return;
        }
        int formWidth = Math.min(560, dimens.getScreenWidthDp() - 32);
        LinearLayout form = dimens.horizontalLayout();
        form.setBackground(Theme.panelBackground(theme, false, false, 3));
        form.setGravity(48);
        LinearLayout content = dimens.verticalLayout();
        content.setPadding(dimens.dpToPx(30), dimens.dpToPx(24), dimens.dpToPx(30), dimens.dpToPx(24));
        ViewGroup steps = this.dimens.horizontalLayout();
        ViewGroup outer = form;
        // The step bar lights the first label only on Phone and the second on any other form
        // state; the second label's text changes in the Password step.
        TextView firstStep = this.dimens.createTitle("۰۱  شماره موبایل", 10.0f, state == InputMode.Phone ? theme.accentColor : theme.secondaryTextColor, state == InputMode.Phone);
        InputMode inputMode = InputMode.Password;
        steps.addView(firstStep);
        View stepDivider = new View(activity);
        stepDivider.setBackgroundColor(903461018);
        LinearLayout.LayoutParams stepDividerParams = dimens.linearParams(24, 1, 0);
        stepDividerParams.setMarginStart(dimens.dpToPx(12));
        stepDividerParams.setMarginEnd(dimens.dpToPx(12));
        steps.addView(stepDivider, stepDividerParams);
        steps.addView(this.dimens.createTitle(state == inputMode ? "رمز عبور" : "۰۲  تأیید و ورود", 10.0f, state != InputMode.Phone ? theme.accentColor : theme.secondaryTextColor, state != InputMode.Phone));
        content.addView(steps, dimens.linearParams(-1, 20, 0));
        int titleOrdinal = this.state.ordinal();
        // The title is chosen by ordinal: 1 picks one of two texts depending on whether a
        // targetTitle is set, 2 has its own text, and any other ordinal gets the password-login
        // title. Compact screens use 22 instead of 25.
        TextView title = this.dimens.createTitle(titleOrdinal != 1 ? titleOrdinal != 2 ? "ورود با رمز عبور" : "یک قدم تا تماشا" : targetTitle != null ? "برای تماشا وارد شوید" : "به ویدیار خوش آمدید", this.dimens.isCompact() ? 22.0f : 25.0f, theme.textColor, true);
        LinearLayout.LayoutParams titleParams = this.dimens.linearParams(-1, -2, 0);
        titleParams.topMargin = this.dimens.dpToPx(12);
        content.addView(title, titleParams);
        int subtitleOrdinal = this.state.ordinal();
        // With ordinal 1 and a targetTitle, the subtitle quotes the title, or a generic phrase
        // when v4.l_2.o0 holds for the title.
        TextView subtitle = ViewFactory.createText(this.dimens, subtitleOrdinal != 1 ? subtitleOrdinal != 2 ? "با شماره موبایل و رمز عبور حساب خود وارد شوید." : "کد چهاررقمی پیامک\u200cشده به شماره زیر را وارد کنید." : targetTitle != null ? "برای تماشای «" + (v4.l_2.o0(targetTitle) ? "فیلم و سریال" : targetTitle) + "»، وارد حساب شوید یا حساب بسازید." : "برای ورود یا ساخت حساب، شماره موبایل خود را وارد کنید.", 12.0f, theme.secondaryTextColor, false, 8);
        subtitle.setLineSpacing(this.dimens.dpToPx(3), 1.0f);
        LinearLayout.LayoutParams subtitleParams = this.dimens.linearParams(-1, -2, 0);
        subtitleParams.topMargin = this.dimens.dpToPx(8);
        content.addView(subtitle, subtitleParams);
        // The feature list is shown only on the phone form and only when the screen opened for a
        // target title; each entry pairs an icon name with its label.
        if (this.state == InputMode.Phone && targetTitle != null) {
            LinearLayout featureBox = dimens.verticalLayout();
            featureBox.setBackground(Theme.panelBackground(theme, true, false, 2));
            featureBox.setPadding(dimens.dpToPx(14), dimens.dpToPx(12), dimens.dpToPx(14), dimens.dpToPx(12));
            featureBox.addView(dimens.createTitle("با ورود، این امکانات هم در دسترس شماست", 12.0f, theme.accentColor, true));
            for (c4.b_2 feature : (List<c4.b_2>) g4.f_2.J(new c4.b_2[]{
                    new c4.b_2("clock", "ادامه\u0654 تماشا و تاریخچه\u0654 فیلم\u200cها و قسمت\u200cها"),
                    new c4.b_2("bookmark", "ذخیره\u0654 فیلم و سریال در نشان\u200cشده\u200cها"),
                    new c4.b_2("account", "پروفایل\u200cهای جداگانه برای اعضای خانواده"),
                    new c4.b_2("comment", "ثبت دیدگاه و رأی به فیلم و سریال")})) {
                String iconName = (String) feature.q;
                String label = (String) feature.r;
                TextView featureText = ViewFactory.createText(this.dimens, label, 12.0f, theme.textColor, false, 8);
                featureText.setCompoundDrawablesRelative(this.dimens.icon(theme.accentColor, 18, iconName), null, null, null);
                featureText.setCompoundDrawablePadding(this.dimens.dpToPx(8));
                featureText.setPadding(0, this.dimens.dpToPx(5), 0, this.dimens.dpToPx(5));
                featureBox.addView(featureText, this.dimens.linearParams(-1, -2, 0));
            }
            LinearLayout.LayoutParams featureBoxParams = this.dimens.linearParams(-1, -2, 0);
            featureBoxParams.topMargin = this.dimens.dpToPx(14);
            content.addView(featureBox, featureBoxParams);
        }
        if (this.state == InputMode.Phone || this.state == InputMode.Password) {
            ViewFactory viewFactory = this.dimens;
            String string = activity.getString(R.string.privacy_login_summary);
            e4.c_2.h(string, "getString(...)");
            TextView privacySummary = ViewFactory.createText(viewFactory, string, 11.0f, theme.secondaryTextColor, false, 8);
            LinearLayout.LayoutParams privacySummaryParams = this.dimens.linearParams(-1, -2, 0);
            privacySummaryParams.topMargin = this.dimens.dpToPx(6);
            content.addView(privacySummary, privacySummaryParams);
        }
        // The Code step repeats the phone number above the code field, right-aligned with gravity
        // 5.
        if (this.state == InputMode.Code) {
            TextView phoneLabel = ViewFactory.createText(this.dimens, ViewFactory.valueToString(phoneInput), 13.0f, this.theme.accentColor, false, 8);
            phoneLabel.setTextDirection(3);
            phoneLabel.setGravity(5);
            LinearLayout.LayoutParams phoneLabelParams = this.dimens.linearParams(-1, 22, 0);
            phoneLabelParams.topMargin = this.dimens.dpToPx(4);
            content.addView(phoneLabel, phoneLabelParams);
        }
        // The Code step gets an OtpEditText filled from codeInput; every other form state gets the
        // phone entry filled from phoneInput. Both are then stored in phoneField, so saveInput has
        // to use the state to know which text it holds.
        EditText inputField = state == InputMode.Code ? new OtpEditText(activity) : createInputField(phoneInput, "09•• ••• ••••", state != InputMode.Password, 32, false);
        if (state == InputMode.Code) {
            inputField.setText(codeInput);
            inputField.setSelection(inputField.getText().length());
            ((OtpEditText) inputField).setInvalid(invalid);
            inputField.setOnClickListener(new ClickHandler4(this, 5, inputField));
        } else {
            inputField.setContentDescription("شماره موبایل");
        }
        phoneField = inputField;
        inputField.setOnEditorActionListener(new EditorActionHandler(1, this));
        EditText addedField = phoneField;
        if (addedField == null) {
            e4.c_2.W("field");
            throw null;
        }
        LinearLayout.LayoutParams fieldParams = dimens.linearParams(-1, 54, 0);
        fieldParams.topMargin = dimens.dpToPx(state == InputMode.Code ? 8 : 14);
        content.addView(addedField, fieldParams);
        if (state == InputMode.Password) {
            EditText passwordInput = createInputField("", "رمز عبور", false, 64, true);
            passwordField = passwordInput;
            LinearLayout.LayoutParams passwordParams = dimens.linearParams(-1, 44, 0);
            passwordParams.topMargin = dimens.dpToPx(10);
            content.addView(passwordInput, passwordParams);
        }
        // A new status view is built from the stored message and flag, which is how the status
        // survives a rebuild.
        TextView statusText = ViewFactory.createText(dimens, statusMessage, 10.0f, invalid ? -21359 : theme.secondaryTextColor, false, 8);
        statusText.setLineSpacing(dimens.dpToPx(3), 1.0f);
        statusText.setAccessibilityLiveRegion(1);
        statusView = statusText;
        LinearLayout.LayoutParams statusParams = dimens.linearParams(-1, 32, 0);
        statusParams.topMargin = dimens.dpToPx(8);
        content.addView(statusText, statusParams);
        int primaryOrdinal = this.state.ordinal();
        // The primary label is chosen by ordinal (1, 2 or other), and every state's button goes to
        // LoginStep 1.
        Button submitButton = createButton(primaryOrdinal != 1 ? primaryOrdinal != 2 ? "ورود به حساب" : "تأیید و ورود" : "دریافت کد تأیید", new LoginStep(this, 1));
        primaryButton = submitButton;
        LinearLayout.LayoutParams submitParams = dimens.linearParams(-1, 48, 0);
        submitParams.topMargin = dimens.dpToPx(6);
        content.addView(submitButton, submitParams);
        ViewGroup actionRow = dimens.horizontalLayout();
        int switchOrdinal = state.ordinal();
        // The switch button reads differently in ordinal 2 and ordinal 3 and has a third label
        // otherwise; it always goes to LoginStep 4.
        Button switchButton = theme.button(switchOrdinal != 2 ? switchOrdinal != 3 ? "ورود با رمز عبور" : "ورود با کد تأیید" : "ویرایش شماره", null, new LoginStep(this, 4));
        focusViews.add(switchButton);
        LinearLayout.LayoutParams switchParams = dimens.linearParams(0, 48, 0);
        switchParams.weight = 1.0f;
        actionRow.addView(switchButton, switchParams);
        if (state == InputMode.Code) {
            Button resend = theme.button("ارسال دوباره", null, new LoginStep(this, 3));
            resendButton = resend;
            focusViews.add(resend);
            LinearLayout.LayoutParams resendParams = dimens.linearParams(0, 48, 0);
            resendParams.weight = 1.0f;
            resendParams.setMarginStart(dimens.dpToPx(10));
            actionRow.addView(resend, resendParams);
        }
        LinearLayout.LayoutParams actionRowParams = dimens.linearParams(-1, -2, 0);
        actionRowParams.topMargin = dimens.dpToPx(10);
        content.addView(actionRow, actionRowParams);
        if (state == InputMode.Phone) {
            Button linkButton = theme.button("ورود با لینک موقت", "globe", new LoginStep(this, 5));
            focusViews.add(linkButton);
            LinearLayout.LayoutParams linkParams = dimens.linearParams(-1, 48, 0);
            linkParams.topMargin = dimens.dpToPx(10);
            content.addView(linkButton, linkParams);
        }
        outer.addView(content, dimens.linearParams(-1, -2, 0));
        ScrollView formScroll = new ScrollView(activity);
        formScroll.setFillViewport(false);
        formScroll.addView(outer, new FrameLayout.LayoutParams(-1, -2));
        FrameLayout.LayoutParams formScrollParams = new FrameLayout.LayoutParams(dimens.dpToPx(formWidth), -1, 49);
        formScrollParams.topMargin = dimens.dpToPx(76);
        formScrollParams.bottomMargin = dimens.dpToPx(24);
        rootView.addView(formScroll, formScrollParams);
        // This has to come after every field and button above has been assigned, because
        // setupFocusChain ends with an exception when the back, field or primary reference is
        // null.
        setupFocusChain(switchButton);
        EditText focusField = phoneField;
        if (focusField == null) {
            e4.c_2.W("field");
            throw null;
        }
        focusField.post(new DelayedAction2(this, 1));
        // This runs last so it sees the resendButton just created; outside the Code step that
        // button is null and the call only stops the old job.
        startResendTimer();
    }



    /**
     * Copies the live field's text back into codeInput in the Code step and into phoneInput
     * otherwise. Before the first form render phoneField is null and nothing is saved.
     */
    public final void saveInput() {
        EditText editText = phoneField;
        if (editText == null) {
            return;
        }
        if (state == InputMode.Code) {
            if (editText != null) {
                codeInput = editText.getText().toString();
                return;
            } else {
                e4.c_2.W("field");
                throw null;
            }
        }
        if (editText != null) {
            phoneInput = editText.getText().toString();
        } else {
            e4.c_2.W("field");
            throw null;
        }
    }

    /**
     * Sets alpha 0.55 when dimmed and 1 otherwise on the primary button, the main field, the focus
     * views and the keypad keys. The resend button also stays at 0.55 while elapsedRealtime is
     * before resendDeadline; with the deadline 20 s ahead, undimming still leaves it faded.
     */
    public final void setButtonsDimmed(boolean dimmed) {
        y0.d_2 spread = new y0.d_2(4);
        Button button = primaryButton;
        if (button == null) {
            e4.c_2.W("primary");
            throw null;
        }
        ArrayList targets = spread.a;
        targets.add(button);
        EditText editText = phoneField;
        if (editText == null) {
            e4.c_2.W("field");
            throw null;
        }
        targets.add(editText);
        spread.f(focusViews.toArray(new View[0]));
        spread.f(keypadButtons.toArray(new Button[0]));
        Iterator it = g4.f_2.J(targets.toArray(new View[targets.size()])).iterator();
        while (it.hasNext()) {
            ((View) it.next()).setAlpha(dimmed ? 0.55f : 1.0f);
        }
        Button resend = resendButton;
        if (resend != null) {
            resend.setAlpha((dimmed || SystemClock.elapsedRealtime() < resendDeadline) ? 0.55f : 1.0f);
        }
    }

    /**
     * Shows the screen: it clears finished, sets a right-to-left layout (direction 1) and the
     * theme background, and switches the soft input mode to 16. It then makes this root the
     * activity's content, registers a new back callback in place of the stored one, and renders.
     */
    public final void start() {
        finished = false;
        rootView.setLayoutDirection(1);
        rootView.setBackground(theme.backgroundDrawable());
        activity.getWindow().setSoftInputMode(16);
        activity.setContentView(rootView);
        rootView.post(new DelayedAction2(this, 0));

        // The stored callback from an earlier start is passed to a() before a new one is
        // registered, and the new one then replaces it in the field.
        androidx.activity.o_2 previousCallback = backPressedCallback;
        if (previousCallback != null) {
            previousCallback.a();
        }
        androidx.fragment.app.r_2 callback = new androidx.fragment.app.r_2(2, this);
        activity.h().a(activity, callback);

        backPressedCallback = callback;
        // Preview states simulate the code step: expired, countdown or a wrong code
        if (autoLogin && state == InputMode.Code) {
            long now = SystemClock.elapsedRealtime();
            String preview = previewState;
            long delay = !e4.c_2.b(preview, "expired")
                    ? e4.c_2.b(preview, "countdown") ? 60000L : 3000L
                    : 0L;
            resendDeadline = now + delay;
            if (e4.c_2.b(preview, "wrong")) {
                statusMessage = "کد تأیید درست نیست. دوباره تلاش کنید.";
                invalid = true;
            }
        }
        render();
    }


    /**
     * Ignored while busy. The field text is saved first so validation sees what was typed. Ordinal
     * 1 normalizes the phone and requests a code, 2 checks the code, 3 logs in with the password,
     * and any other ordinal does nothing.
     */
    public final void submit() {
        String password;
        if (busy) {
            return;
        }
        saveInput();
        int stepOrdinal = state.ordinal();
        if (stepOrdinal != 1) {
            if (stepOrdinal == 2) {
                // A null result from g4.f_2.l is treated as a malformed code and shown as an error
                // without starting a request.
                String code = g4.f_2.l(codeInput);
                if (code == null) {
                    showStatus("کد تأیید باید چهار رقم باشد.", true);
                    return;
                } else {
                    runRequest("در حال بررسی کد…", new VerifyCodeJob(this, code, null));
                    return;
                }
            }
            if (stepOrdinal != 3) {
                return;
            }
            String phone = g4.f_2.V(phoneInput);
            EditText editText = passwordField;
            Editable passwordText;
            // A missing password box or null text counts as an empty password, which the length
            // check below reports.
            if (editText == null || (passwordText = editText.getText()) == null || (password = passwordText.toString()) == null) {
                password = "";
            }
            if (phone == null) {
                showStatus("شماره باید با ۰۹ شروع شود و ۱۱ رقم باشد.", true);
                return;
            } else if (password.length() == 0) {
                showStatus("رمز عبور را وارد کنید.", true);
                return;
            } else {
                runRequest("در حال ورود…", new PasswordLoginJob(this, phone, password, null));
                return;
            }
        }
        // phoneInput is replaced by the normalized form before the request starts, so the Code
        // step's phone label and any later render show that form.
        String normalizedPhone = g4.f_2.V(phoneInput);
        if (normalizedPhone == null) {
            showStatus("شماره باید با ۰۹ شروع شود و ۱۱ رقم باشد.", true);
        } else {
            phoneInput = normalizedPhone;
            runRequest("در حال ارسال کد…", new SendAuthCodeCoroutine(this, null));
        }
    }
}

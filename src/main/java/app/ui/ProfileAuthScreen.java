/*
 * Runs the account-side flow for this screen: confirming the account owner with a short code, then
 * listing, choosing, creating and editing viewing profiles, and rebuilding the whole activity
 * content for each step through showScreen. Server data enters through parseProfiles, which
 * replaces profileList and hands its gate to session. showProfilePicker renders that list,
 * selectProfile opens showProfileForm for an existing profile, and showCodeEntry collects a code
 * that submitCode passes to the onVerified callback. Coroutine work is held in pendingJob,
 * codeCheckJob and pollJob; each launch cancels the job it replaces, and cancelVerification
 * cancels all three. The busy flag makes startVerification, clearCodeInput and submitCode do
 * nothing while a check is in flight.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.R;

import g4.CollectionUtils;
import g4.CoroutineLauncher;
import v4.StringUtils;
import v4.StringExt;
import d4.EmptyList;
import c4.Pair;
import o4.DownloadManager;
import o4.Function0;
import o4.Function1;
import o4.AvatarLoader;
import w4.ActiveJob;
import kotlinx.coroutines.CoroutineScope;
import w4.CancellableJob;
import w4.LoadJob;
import app.ui.Theme;
import j2.ClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/** Account owner verification and profile selection screens. */
public final class ProfileAuthScreen {
  /**
   * Serves as the Context for every view built here, and showScreen replaces its content view on
   * each step.
   */
  public final androidx.activity.m_2 activity;
  public final CoroutineScope scope;
  public final ApiClient repository;
  /**
   * Supplies the stored account through loadAuth (token and mobile), the auth_choose_profile
   * preference, and saveProfileGate for parsed gates.
   */
  public final AuthPrefs session;
  public final Function0 onDone;
  public final Function0 onAuthRequired;
  public final Function1 onNavigate;
  /**
   * When non-null, its gate decides chooseProfile in place of the stored preference, and code
   * requests and verification show a message instead of starting work. The constructor sets it to
   * null.
   */
  public final ViewingCatalog lockedAccount;
  public final AvatarLoader avatarLoader;
  public final Theme theme;
  public final ViewFactory ui;
  /**
   * Views that startVerification dims to 0.55 alpha. showCodeEntry clears the list and refills it
   * with the code field, confirm, back, resend and the twelve keypad keys.
   */
  public final ArrayList<View> focusables = new ArrayList<>();
  /**
   * Holds the job from startVerification or requestProfiles. Both cancel the previous value first,
   * so at most one of them is running from here at a time.
   */
  public LoadJob pendingJob;
  /**
   * Holds the job from startPolling. It is cancelled on leaving code entry through
   * cancelVerification or showProfilePicker.
   */
  public LoadJob pollJob;
  /**
   * Holds the job launched by requestCode. While it is active, requestCode does nothing and
   * submitCode only shows a status message.
   */
  public LoadJob codeCheckJob;
  /**
   * Starts with a default gate, no profiles and the default age options, so the picker and form
   * can render before any response is parsed.
   */
  public ViewingCatalog profileList = new ViewingCatalog(new ViewingGate(), EmptyList.INSTANCE, ResponseParser3.ageOptions);
  public boolean awaitingChoice;
  public ProfileInfo selectedProfile;
  /**
   * True from showCodeEntry until cancelVerification or showProfilePicker resets it. It decides
   * which branch cancelVerification takes and whether startVerification updates the status line.
   */
  public boolean showingCodeEntry;
  public Function1 onVerified;
  public OtpEditText codeInput;
  public Button resendButton;
  /**
   * Set by startVerification before its job is launched. Reset to false here only in
   * cancelVerification.
   */
  public boolean busy;
  /**
   * requestCode compares this against SystemClock.elapsedRealtime(). Because it starts at 0 and
   * that clock never goes below 0, the first request is never held back by time.
   */
  public long nextResendTime;
  /**
   * Switches the picker's heading, subtitle, card captions and manage button label between two
   * texts.
   */
  public boolean manageMode;
  public TextView statusText;
  public boolean unusedFlag;
  /**
   * Form state: name, avatar key and age ceiling shown by showProfileForm. selectProfile
   * overwrites all three from the chosen profile.
   */
  public String currentName = "";
  public String avatarKey = "face-01";
  public String ageFilter = "G";

  public ProfileAuthScreen(
          androidx.activity.m_2 activity,
          LifecycleCoroutineScopeImpl scope,
          ApiClient repository,
          AuthPrefs session,
          Function0 onDone,
          Function0 onAuthRequired,
          NavigationHandler onNavigate) {
    // The avatar loader wraps the same repository the screen keeps, so avatar images and other
    // requests go through one client.
    ImageLoaderFunction loader = new ImageLoaderFunction(repository);
    this.activity = activity;
    this.scope = scope;
    this.repository = repository;
    this.session = session;
    this.onDone = onDone;
    this.onAuthRequired = onAuthRequired;
    this.onNavigate = onNavigate;
    this.lockedAccount = null;
    this.avatarLoader = loader;
    this.theme = new Theme(activity);
    // The cast assumes theme.viewFactory holds a ViewFactory. Otherwise construction fails with a
    // ClassCastException.
    this.ui = (ViewFactory) theme.viewFactory;
  }

  /**
   * Replaces screen.profileList from a response. A missing data object or missing array is treated
   * as empty, so those cases give no profiles and the default age options. An array element that
   * is not a JSONObject makes the cast below throw.
   */
  public static final void parseProfiles(ProfileAuthScreen screen, JSONObject json) {
    JSONObject data = json.optJSONObject("data");
    if (data == null) {
      data = new JSONObject();
    }

    JSONArray array = data.optJSONArray("profiles");
    Iterable profileItems;
    if (array != null) {
      profileItems = CollectionUtils.toIterable(array);
    } else {
      profileItems = null;
    }

    Iterable empty = EmptyList.INSTANCE;
    ArrayList profiles = new ArrayList();
    // Entries whose id or name is blank after trimOrEmpty are dropped. For example,
    // {"id":"7","name":""} gives no profile, while {"id":"7","name":"Kids"} with no age_ceiling
    // gives a profile whose ceiling is "all".
    for (Object element : profileItems == null ? empty : profileItems) {
      JSONObject item = (JSONObject) element;
      String id = ResponseParser3.trimOrEmpty(item.optString("id"));
      String name = ResponseParser3.trimOrEmpty(item.optString("name"));
      ProfileInfo profile;
      if (!StringUtils.isBlank(id) && !StringUtils.isBlank(name)) {
        String avatar = ResponseParser3.trimOrEmpty(item.optString("avatar"));
        String avatarKey = ResponseParser3.trimOrEmpty(item.optString("avatar_key"));
        String ageCeiling = ResponseParser3.trimOrEmpty(item.optString("age_ceiling"));
        if (StringUtils.isBlank(ageCeiling)) {
          ageCeiling = "all";
        }
        String ageLabel = ResponseParser3.trimOrEmpty(item.optString("age_label"));
        boolean isPrimary = item.optBoolean("is_primary");
        profile = new ProfileInfo(id, name, avatar, avatarKey, ageCeiling, ageLabel, isPrimary);
      } else {
        profile = null;
      }
      if (profile != null) {
        profiles.add(profile);
      }
    }

    JSONArray options = data.optJSONArray("age_options");
    Iterable optionItems;
    if (options != null) {
      optionItems = CollectionUtils.toIterable(options);
    } else {
      optionItems = null;
    }

    ArrayList ages = new ArrayList();
    for (Object element : optionItems != null ? optionItems : empty) {
      JSONObject item = (JSONObject) element;
      String value = ResponseParser3.trimOrEmpty(item.optString("value"));
      String label = ResponseParser3.trimOrEmpty(item.optString("label"));
      Pair option;
      // Options need both a non-blank value and a non-blank label. A half-filled option is skipped
      // rather than shown with an empty button.
      if (!StringUtils.isBlank(value) && !StringUtils.isBlank(label)) {
        option = new Pair(value, label);
      } else {
        option = null;
      }
      if (option != null) {
        ages.add(option);
      }
    }

    // The gate is parsed from the whole response, not from data. The default options are used only
    // when no valid option survived, so one valid option replaces the entire default list.
    ViewingGate gate = ResponseParser3.parseProfileState(json);
    List ageList = ages.isEmpty() ? ResponseParser3.ageOptions : ages;
    ViewingCatalog catalog = screen.profileList = new ViewingCatalog(gate, profiles, ageList);
    // Hands the new gate to session, where later reads such as the chooseProfile check can find it
    // outside this object.
    screen.session.saveProfileGate(catalog.gate);
  }

  /**
   * Returns "" instead of null when no account is stored or its token is null, so callers can test
   * for blank without a null check.
   */
  public static final String currentToken(ProfileAuthScreen screen) {
    TvAccount stored = screen.session.loadAuth();
    String token = stored != null ? stored.token : null;
    return token == null ? "" : token;
  }

  /**
   * Builds {"code": code} for a non-blank code, and an empty object for a null or blank one. For
   * example, "  " gives {}.
   */
  public static final JSONObject buildCodeJson(ProfileAuthScreen screen, String code) {
    try {
      final JSONObject root = new JSONObject();
      final boolean blank = code == null ? true : StringUtils.isBlank(code);
      if (!blank) {
        root.put("code", code);
      }
      return root;
    } catch (Throwable thrown) {
      // JSONObject.put declares the checked JSONException. Rethrowing it unchanged lets this
      // method avoid a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Works as a single backspace: it deletes only the last character, so "123" becomes "12", and it
   * clears the invalid mark even when the field is already empty. Nothing happens while busy or
   * when code entry has not built the field.
   */
  public static final void clearCodeInput(ProfileAuthScreen screen) {
    if (!screen.busy) {
      final OtpEditText input = screen.codeInput;
      if (input != null) {
        final boolean hasText = ((CharSequence) input.getText()).length() > 0;
        if (hasText) {
          input.getText().delete(input.getText().length() - 1, input.getText().length());
        }

        input.setInvalid(false);
      }
    }
  }

  public static final void requestCode(ProfileAuthScreen screen) {
    if (screen.lockedAccount != null) {
      TextView status = screen.statusText;
      if (status != null) {
        status.setText("\u067e\u06cc\u0634\u200c\u0646\u0645\u0627\u06cc\u0634 \u0637\u0631\u0627\u062d\u06cc\u061b \u067e\u06cc\u0627\u0645\u06a9\u06cc \u0627\u0631\u0633\u0627\u0644 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.");
      }
    } else {
      ActiveJob running = screen.codeCheckJob;
      // A finished or never-started job counts as inactive, so a new request is allowed once the
      // previous one ends.
      boolean active = running != null && running.isActive();

      // Both conditions must hold. A running request blocks a second one even after nextResendTime
      // has passed, and a missing account or null token silently does nothing.
      if (!active && SystemClock.elapsedRealtime() >= screen.nextResendTime) {
        TvAccount account = screen.session.loadAuth();
        if (account != null) {
          String token = account.token;
          if (token != null) {
            TextView status = screen.statusText;
            if (status != null) {
              status.setText("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f \u062a\u0623\u06cc\u06cc\u062f\u2026");
            }

            ExitCodePollJob job = new ExitCodePollJob(screen, token, null);
            // The job is stored in codeCheckJob so that submitCode and later calls here can see it
            // is still running.
            screen.codeCheckJob = CoroutineLauncher.launch(screen.scope, null, job, 3);
          }
        }
      }
    }
  }

  /**
   * Validates the field through CollectionUtils.parseCode and forwards the result to onVerified. A
   * null result marks the field invalid and shows a status message instead. While codeCheckJob is
   * active, the code is not read at all.
   */
  public static final void submitCode(ProfileAuthScreen screen) {
    if (!screen.busy) {
      ActiveJob running = screen.codeCheckJob;
      if (running != null && running.isActive()) {
        TextView status = screen.statusText;
        if (status != null) {
          status.setText("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f\u060c \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f\u2026");
        }
      } else {
        EditText input = screen.codeInput;
        String code = CollectionUtils.parseCode(String.valueOf(input != null ? input.getText() : null));
        if (code == null) {
          TextView status = screen.statusText;
          if (status != null) {
            status.setText("\u0647\u0631 \u0686\u0647\u0627\u0631 \u0631\u0642\u0645 \u06a9\u062f \u062a\u0623\u06cc\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
          }
          OtpEditText field = screen.codeInput;
          if (field != null) {
            field.setInvalid(true);
          }
        } else {
          // If no callback has been set through showCodeEntry, a valid code is accepted but
          // nothing happens.
          Function1 callback = screen.onVerified;
          if (callback != null) {
            callback.invoke(code);
          }
        }
      }
    }
  }

  /**
   * Starts checking code against the given repository and delivers the outcome to onResult through
   * FetchRetryJob. A missing or blank token sends the user to onAuthRequired before any state
   * changes.
   */
  public final void startVerification(DownloadManager repository, String code, Function1 onResult) {
    if (this.busy) {
      return;
    }
    if (lockedAccount != null) {
      showToast("\u067e\u06cc\u0634\u200c\u0646\u0645\u0627\u06cc\u0634 \u0637\u0631\u0627\u062d\u06cc\u061b \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u0646\u0645\u06cc\u200c\u06a9\u0646\u062f.");
      return;
    }

    TvAccount account = this.session.loadAuth();
    String token = account != null ? account.token : null;
    if (token == null || StringUtils.isBlank(token)) {
      this.onAuthRequired.invoke();
      return;
    }

    CancellableJob previous = this.pendingJob;
    if (previous != null) {
      // Cancels the earlier pending job so that only the newest check keeps running from here.
      previous.cancel(null);
    }

    // busy is set before launching, so taps that reach clearCodeInput, submitCode or this method
    // during the check are ignored.
    this.busy = true;
    Iterator views = this.focusables.iterator();

    while (views.hasNext()) {
      final View it = (View) views.next();
      it.setAlpha(0.55F);
    }

    // Only the code entry screen has a status line to update. On other screens statusText may be
    // null or stale.
    if (this.showingCodeEntry) {
      TextView status = this.statusText;
      if (status != null) {
        status.setText("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u06a9\u062f\u2026");
      }
    }

    FetchRetryJob job = new FetchRetryJob(repository, code, this, onResult, null);
    this.pendingJob = CoroutineLauncher.launch(this.scope, null, job, 3);
  }

  /**
   * Backs out one level. From code entry it cancels all three jobs, clears busy and returns to the
   * picker. From an open form or a pending choice it clears them and returns to the picker. With
   * neither, it leaves the screen through onAuthRequired only when profile choice is not required,
   * and otherwise does nothing.
   */
  public final void cancelVerification() {
    if (this.showingCodeEntry) {
      CancellableJob job = this.pendingJob;
      if (job != null) {
        job.cancel(null);
      }

      job = this.codeCheckJob;
      if (job != null) {
        job.cancel(null);
      }

      job = this.pollJob;
      if (job != null) {
        job.cancel(null);
      }

      this.busy = false;
      this.showingCodeEntry = false;
    } else {
      if (!this.awaitingChoice && this.selectedProfile == null) {
        ViewingCatalog locked = this.lockedAccount;
        ViewingGate gate;
        boolean chooseProfile;
        // The locked account's gate takes precedence. The stored auth_choose_profile flag, which
        // defaults to false, is used only when there is no locked gate.
        if (locked != null && (gate = locked.gate) != null) {
          chooseProfile = gate.chooseProfile;
        } else {
          chooseProfile = this.session.prefs.getBoolean("auth_choose_profile", false);
        }
        if (!chooseProfile) {
          this.onAuthRequired.invoke();
        }
        return;
      }
      this.awaitingChoice = false;
      this.selectedProfile = null;
    }

    this.showProfilePicker();
  }

  /**
   * Loads the profile into the form state and opens the edit form with focus on the name field. A
   * blank avatar key falls back to face-01, so the grid always has one highlighted option.
   */
  public final void selectProfile(ProfileInfo profile) {
    this.selectedProfile = profile;
    this.awaitingChoice = false;
    this.currentName = profile.name;
    String key = profile.avatarKey;
    this.avatarKey = StringUtils.isBlank(key) ? "face-01" : key;
    this.ageFilter = profile.ageCeiling;
    this.showProfileForm(false);
  }

  /**
   * Shows a loading screen at once and then loads profiles through AuthMeLoader as the pending
   * job. With no usable token it calls onAuthRequired and leaves the current screen as it is.
   */
  public final void requestProfiles() {
    TvAccount account = this.session.loadAuth();
    String token = account != null ? account.token : null;
    if (token == null || StringUtils.isBlank(token)) {
      this.onAuthRequired.invoke();
      return;
    }

    ViewFactory factory = this.ui;
    this.showScreen(ViewFactory.createTextViewDefault(factory,
            "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u0631\u0648\u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u2026",
            16.0F, factory.borderColor, false, 8), null);
    CancellableJob previous = this.pendingJob;
    if (previous != null) {
      previous.cancel(null);
    }

    AuthMeLoader loader = new AuthMeLoader(this, token, null);
    this.pendingJob = CoroutineLauncher.launch(this.scope, null, loader, 3);
  }

  /**
   * Wraps content in a vertical, right-to-left root with a scroll view and the navigation shell,
   * then makes it the activity's whole content. Every screen in this class goes through here, so
   * views from the previous screen are detached.
   */
  public final void showScreen(View content, View focus) {
    androidx.activity.m_2 host = this.activity;
    RecommendationView root = new RecommendationView(this, host);
    root.setOrientation(1);
    root.setLayoutDirection(1);
    root.setBackground(this.theme.createBackground());
    ViewFactory factory = this.ui;
    // Side padding comes from ViewFactory.getHorizontalPadding and vertical padding is 20 dp, each
    // converted to pixels with dpToPx.
    root.setPadding(factory.dpToPx(factory.getHorizontalPadding()), factory.dpToPx(20), factory.dpToPx(factory.getHorizontalPadding()), factory.dpToPx(20));
    ScrollView scroll = new ScrollView(host);
    scroll.setVerticalScrollBarEnabled(false);
    // fillViewport makes short content stretch to the scroll view's height, so the centred column
    // sits in the middle instead of at the top.
    scroll.setFillViewport(true);
    scroll.setFocusable(false);
    scroll.setClipToPadding(false);
    LinearLayout column = factory.createColumnLayout();
    column.setGravity(17);
    column.addView(content, factory.createLayoutParams(-1, -2, 0));
    scroll.addView(column, new FrameLayout.LayoutParams(-1, -2));
    root.addView(scroll, factory.createLayoutParams(-1, -1, 0));
    // The shell receives "account" and onNavigate along with the root.
    host.setContentView(new MobileNavigationShell(host, root, "account", this.onNavigate));
    if (focus != null) {
      // Focus is requested from a posted runnable, so it runs on a later pass of the main thread
      // after the new content view has been set.
      focus.post(new FocusRequester2(focus, 0));
    }
  }

  /**
   * Stacks an image over a one-character text taken from name. Wherever the loader leaves the
   * image transparent, the text shows through. Clipping to the rounded background outline keeps
   * both inside the frame's corners.
   */
  public final FrameLayout buildAvatar(String url, String name, String key) {
    androidx.activity.m_2 host = this.activity;
    FrameLayout frame = new FrameLayout(host);
    ViewFactory factory = this.ui;
    frame.setBackground(factory.createStrokedBackground(-14408144, 637534207, 14));
    frame.setClipToOutline(true);
    frame.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    TextView initial = factory.createTextView(StringExt.take(name, 1), 30.0F, this.theme.accent, true);
    initial.setGravity(17);
    // Both layers are hidden from accessibility (2 is IMPORTANT_FOR_ACCESSIBILITY_NO), so callers
    // describe the avatar on the enclosing view instead.
    initial.setImportantForAccessibility(2);
    frame.addView(initial, new FrameLayout.LayoutParams(-1, -1));
    ImageView image = new ImageView(host);
    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    image.setImportantForAccessibility(2);
    this.avatarLoader.load(image, url, key);
    frame.addView(image, new FrameLayout.LayoutParams(-1, -1));
    return frame;
  }

  /**
   * Builds the code entry screen, sets onVerified as the receiver for valid codes, moves focus to
   * the code field and starts polling. initialStatus may be null, which shows an empty status
   * line.
   */
  public final void showCodeEntry(final String initialStatus, Function1 onVerified) {
    this.showingCodeEntry = true;
    this.onVerified = onVerified;
    ArrayList focusables = this.focusables;
    focusables.clear();
    ViewFactory factory = this.ui;
    LinearLayout card = factory.createRowLayout();
    Theme theme = this.theme;
    card.setBackground(Theme.createCardBackground$default(theme, false, false, 3));
    card.setGravity(16);
    LinearLayout form = factory.createColumnLayout();
    form.setPadding(factory.dpToPx(factory.getHorizontalPadding()), factory.dpToPx(24), factory.dpToPx(factory.getHorizontalPadding()), factory.dpToPx(24));
    form.addView(factory.createTextView("\u062d\u0641\u0627\u0638\u062a \u0627\u0632 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644\u200c\u0647\u0627",
            10.0F, theme.accent, true));
    int primaryText = theme.primaryText;
    TextView title = factory.createTextView("\u062a\u0623\u06cc\u06cc\u062f \u0635\u0627\u062d\u0628 \u062d\u0633\u0627\u0628", 25.0F,
            primaryText, true);
    LinearLayout.LayoutParams titleParams = factory.createLayoutParams(-1, -2, 0);
    titleParams.topMargin = factory.dpToPx(12);
    form.addView(title, titleParams);
    TextView instructions = ViewFactory.createTextViewDefault(this.ui,
            "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u060c \u06a9\u062f \u0686\u0647\u0627\u0631\u0631\u0642\u0645\u06cc \u067e\u06cc\u0627\u0645\u06a9\u200c\u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.",
            12.0F, theme.secondaryText, false, 8);
    LinearLayout.LayoutParams instructionsParams = factory.createLayoutParams(-1, -2, 0);
    instructionsParams.topMargin = factory.dpToPx(10);
    form.addView(instructions, instructionsParams);
    // Shows up to four trailing characters of the stored mobile. A 10-character value gives its
    // last 4, a 3-character value gives all 3, and a missing value gives "".
    String lastDigits;
    if (this.lockedAccount != null) {
      lastDigits = "\u06f0\u06f9\u06f0\u06f1";
    } else {
      TvAccount account = this.session.loadAuth();
      String mobile;
      if (account != null) {
        mobile = account.mobile;
      } else {
        mobile = null;
      }
      if (mobile == null) {
        mobile = "";
      }
      int length = mobile.length();
      lastDigits = mobile.substring(length - (4 > length ? length : 4));
    }

    TextView accountText = ViewFactory.createTextViewDefault(factory,
            "\u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628 \u0628\u0627 \u067e\u0627\u06cc\u0627\u0646 "
                    .concat(com.bumptech.glide.d_2.w(lastDigits)), 11.0F, theme.accent, false, 8);
    LinearLayout.LayoutParams accountParams = factory.createLayoutParams(-1, -2, 0);
    accountParams.topMargin = factory.dpToPx(8);
    form.addView(accountText, accountParams);
    androidx.activity.m_2 host = this.activity;
    OtpEditText input = new OtpEditText(host);
    this.codeInput = input;
    focusables.add(input);
    LinearLayout.LayoutParams inputParams = factory.createLayoutParams(-1, 58, 0);
    inputParams.topMargin = factory.dpToPx(20);
    form.addView(input, inputParams);
    // Two lines at most, in a polite live region (1), so accessibility services announce status
    // changes without interrupting.
    TextView status = ViewFactory.createTextViewDefault(this.ui, initialStatus == null ? "" : initialStatus, 11.0F, -21359, false, 8);
    status.setAccessibilityLiveRegion(1);
    status.setMaxLines(2);
    this.statusText = status;
    LinearLayout.LayoutParams statusParams = factory.createLayoutParams(-1, 38, 0);
    statusParams.topMargin = factory.dpToPx(10);
    form.addView(status, statusParams);
    // The three ControllerAction buttons and the twelve keypad keys each receive a handler. Their
    // effects are set by the integer passed in, which is not explained here.
    Button confirmButton = ViewFactory.createButtonDefault(this.ui, "\u062a\u0623\u06cc\u06cc\u062f \u0648 \u0627\u062f\u0627\u0645\u0647", null, true,
            new ControllerAction(this, 3), 2);
    focusables.add(confirmButton);
    form.addView(confirmButton, factory.createLayoutParams(-1, 42, 0));
    ViewGroup actions = factory.createRowLayout();
    View backButton = theme.createButton("\u0628\u0627\u0632\u06af\u0634\u062a", null, new ControllerAction(this, 2));
    Button resend = theme.createButton("\u0627\u0631\u0633\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647", null,
            new ControllerAction(this, 4));
    this.resendButton = resend;
    focusables.add(backButton);
    focusables.add(resend);
    LinearLayout.LayoutParams backParams = factory.createLayoutParams(0, 36, 0);
    backParams.weight = 1.0F;
    backParams.setMarginEnd(factory.dpToPx(8));
    actions.addView(backButton, backParams);
    LinearLayout.LayoutParams resendParams = factory.createLayoutParams(0, 36, 0);
    resendParams.weight = 1.0F;
    actions.addView(resend, resendParams);
    LinearLayout.LayoutParams actionsParams = factory.createLayoutParams(-1, -2, 0);
    actionsParams.topMargin = factory.dpToPx(10);
    form.addView(actions, actionsParams);
    card.addView(form, factory.createLayoutParams(-1, -2, 0));
    LinearLayout keypadPanel = factory.createColumnLayout();
    keypadPanel.setGravity(1);
    keypadPanel.setPadding(factory.dpToPx(22), factory.dpToPx(24), factory.dpToPx(22), factory.dpToPx(24));
    keypadPanel.setBackground(factory.createTwoColorGradient(-13621985, -15000538, 16));
    keypadPanel.addView(Theme.createIcon$default(theme, "people", 0, 6), factory.createLayoutParams(44, 44, 0));
    TextView panelTitle = factory.createTextView("\u0628\u0627 \u062e\u06cc\u0627\u0644 \u0631\u0627\u062d\u062a \u062a\u0645\u0627\u0634\u0627 \u06a9\u0646\u06cc\u062f",
            14.0F, primaryText, true);
    panelTitle.setGravity(17);
    LinearLayout.LayoutParams panelTitleParams = factory.createLayoutParams(-1, -2, 0);
    panelTitleParams.topMargin = factory.dpToPx(12);
    keypadPanel.addView(panelTitle, panelTitleParams);
    TextView panelHint = ViewFactory.createTextViewDefault(this.ui,
            "\u06a9\u062f \u067e\u06cc\u0627\u0645\u06a9\u200c\u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
            10.0F, theme.secondaryText, false, 8);
    panelHint.setGravity(17);
    LinearLayout.LayoutParams panelHintParams = factory.createLayoutParams(-1, -2, 0);
    panelHintParams.topMargin = factory.dpToPx(6);
    keypadPanel.addView(panelHint, panelHintParams);
    // Keys are collected in reading order, indices 0 to 11, as four rows of three. The focus
    // wiring below relies on that order.
    ArrayList keys = new ArrayList();
    LinearLayout keypad = factory.createColumnLayout();
    // A left-to-right direction keeps 1-2-3 in reading order even though the root is
    // right-to-left.
    keypad.setLayoutDirection(0);
    Iterator rows = CollectionUtils.listOf(new List[]{CollectionUtils.listOf(new String[]{"1", "2", "3"}),
            CollectionUtils.listOf(new String[]{"4", "5", "6"}), CollectionUtils.listOf(new String[]{"7", "8", "9"}),
            CollectionUtils.listOf(new String[]{"\u067e\u0627\u06a9", "0", "\u062b\u0628\u062a"})}).iterator();
    while (rows.hasNext()) {
      Iterable row = (List) rows.next();
      ViewGroup rowLayout = factory.createRowLayout();
      int index = 0;
      for (Object element : row) {
        int next = index + 1;
        // Guard from index counting. index only grows from 0 over a handful of keys, so this
        // branch cannot be reached here.
        if (index < 0) {
          CollectionUtils.throwIndexOverflow();
          throw null;
        }
        String label = (String) element;
        // One-character labels (digits) go through d_2.w and use 20sp text. The two longer labels
        // in the bottom row keep their text and use 11sp.
        Button key = theme.createButton(label.length() == 1 ? com.bumptech.glide.d_2.w(label) : label, null, new DispatchTask(this, 28, label));
        key.setTextSize(label.length() == 1 ? 20.0F : 11.0F);
        key.setPadding(0, 0, 0, 0);
        key.setContentDescription(Objects.equals(label, "\u067e\u0627\u06a9")
                ? "\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u06cc\u06a9 \u0631\u0642\u0645"
                : Objects.equals(label, "\u062b\u0628\u062a") ? "\u062a\u0623\u06cc\u06cc\u062f \u06a9\u062f"
                : "\u0631\u0642\u0645 ".concat(com.bumptech.glide.d_2.w(label)));
        keys.add(key);
        focusables.add(key);
        LinearLayout.LayoutParams keyParams = factory.createLayoutParams(0, 42, 0);
        keyParams.weight = 1.0F;
        // Only the first two keys of a row get an end margin, so the third key sits flush with the
        // row's edge.
        if (index < 2) {
          keyParams.setMarginEnd(factory.dpToPx(8));
        }
        rowLayout.addView(key, keyParams);
        index = next;
      }
      LinearLayout.LayoutParams rowParams = factory.createLayoutParams(-1, -2, 0);
      rowParams.topMargin = factory.dpToPx(8);
      keypad.addView(rowLayout, rowParams);
    }
    Context context = host;
    LinearLayout.LayoutParams keypadParams = factory.createLayoutParams(-1, -2, 0);
    keypadParams.topMargin = factory.dpToPx(12);
    keypadPanel.addView(keypad, keypadParams);
    input.setOnClickListener(new ClickHandler4(this, 10, input));
    input.setNextFocusDownId(confirmButton.getId());
    confirmButton.setNextFocusUpId(input.getId());
    confirmButton.setNextFocusDownId(backButton.getId());
    backButton.setNextFocusUpId(confirmButton.getId());
    resend.setNextFocusUpId(confirmButton.getId());
    backButton.setNextFocusLeftId(resend.getId());
    resend.setNextFocusRightId(backButton.getId());
    // Pointing down at themselves stops D-pad focus from leaving the form below the action row.
    backButton.setNextFocusDownId(backButton.getId());
    resend.setNextFocusDownId(resend.getId());
    Iterator sideViews = CollectionUtils.listOf(new TextView[]{input, confirmButton, resend}).iterator();
    while (sideViews.hasNext()) {
      View view = (TextView) sideViews.next();
      // Left from the code field goes to key index 2 (top row, third column). Left from confirm or
      // resend goes to index 8 (third row, third column).
      view.setNextFocusLeftId(((Button) keys.get(view == input ? 2 : 8)).getId());
    }
    // Keypad grid focus: three keys per row, the right edge leads back to the form.
    int index = 0;
    for (Object element : keys) {
      int next = index + 1;
      if (index < 0) {
        CollectionUtils.throwIndexOverflow();
        throw null;
      }
      View key = (Button) element;
      int column = index % 3;
      key.setNextFocusLeftId(column == 0 ? key.getId() : ((Button) keys.get(index - 1)).getId());
      // The last column leads back to the form: indices 2 and 5 lead to the code field, indices 8
      // and 11 to the confirm button. Other keys move to the next index.
      key.setNextFocusRightId((column == 2 ? index < 6 ? input : confirmButton : (Button) keys.get(next)).getId());
      // Edges point at the key itself, so focus stops there. Up does this in row 0, left in column
      // 0, and down for indices 9 to 11.
      key.setNextFocusUpId(index < 3 ? key.getId() : ((Button) keys.get(index - 3)).getId());
      int downId;
      if (index >= 9) {
        downId = key.getId();
      } else {
        // index is raised only to look up the key below, for example 4 to 7. It is reset to next
        // at the end of the loop, so iteration is unaffected.
        index += 3;
        downId = ((Button) keys.get(index)).getId();
      }
      key.setNextFocusDownId(downId);
      index = next;
    }
    input.setOnKeyListener(new KeyNavListener(confirmButton, keys, 2));
    LinearLayout wrapper = factory.createColumnLayout();
    wrapper.setGravity(1);
    // Screen width in dp minus 32, capped at 780. For example, 1080 px at density 2.625 gives
    // 411.4 minus 32, which truncates to 379.
    int width = (int) (context.getResources().getDisplayMetrics().widthPixels
            / context.getResources().getDisplayMetrics().density - 32);
    wrapper.addView(card, factory.createLayoutParams(width > 780 ? 780 : width, -2, 0));
    this.showScreen(wrapper, input);
    // Polling starts after the screen is shown and replaces any earlier poll job.
    this.startPolling();
  }

  /**
   * Builds the create or edit form from currentName, avatarKey and ageFilter. A primary profile
   * shows its own avatar; other profiles get a 4 by 4 grid of selectable avatar keys. Focus lands
   * on the selected avatar only when focusAvatars is true and that avatar is in the grid;
   * otherwise it lands on the name field.
   */
  public final void showProfileForm(boolean focusAvatars) {
    ViewFactory factory = this.ui;
    ViewGroup form = factory.createColumnLayout();
    form.addView(factory.createTextView(this.selectedProfile == null ? "\u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u062c\u062f\u06cc\u062f"
            : "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644", 24.0F, -1, true));
    Context context = this.activity;
    EditText nameField = new EditText(context);
    View nameInput = nameField;
    nameField.setText(this.currentName);
    nameField.setHint("\u0646\u0627\u0645");
    nameField.setTextSize(16.0F);
    nameField.setSingleLine(true);
    // Input longer than 20 characters is rejected, so a saved name never exceeds that length.
    nameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    nameField.setTextColor(factory.palette.textColor);
    nameField.setHintTextColor(factory.borderColor);
    Theme theme = this.theme;
    nameInput.setBackground(Theme.createCardBackground$default(theme, false, false, 3));
    nameInput.setPadding(factory.dpToPx(14), 0, factory.dpToPx(14), 0);
    LinearLayout.LayoutParams nameParams = factory.createLayoutParams(-1, 48, 0);
    nameParams.topMargin = factory.dpToPx(16);
    form.addView(nameInput, nameParams);
    ProfileInfo profile = this.selectedProfile;
    boolean primary = profile != null && profile.isPrimary;
    String empty = "";
    View avatarFocus;
    // For a primary profile, avatar choice is not offered here. Its avatar URL, or "" when it is
    // null, is shown read-only.
    if (primary) {
      String avatar;
      if (profile != null) {
        avatar = profile.avatar;
      } else {
        avatar = null;
      }
      FrameLayout avatarView = this.buildAvatar(avatar != null ? avatar : empty, this.currentName, this.avatarKey);
      LinearLayout.LayoutParams avatarParams = factory.createLayoutParams(80, 80, 0);
      avatarParams.topMargin = factory.dpToPx(14);
      form.addView(avatarView, avatarParams);
      TextView note = ViewFactory.createTextViewDefault(this.ui,
              "\u0639\u06a9\u0633 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0627\u0635\u0644\u06cc \u0627\u0632 \u062d\u0633\u0627\u0628 \u0633\u0627\u06cc\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u06cc\u200c\u0634\u0648\u062f.",
              11.0F, theme.secondaryText, false, 8);
      LinearLayout.LayoutParams noteParams = factory.createLayoutParams(-1, -2, 0);
      noteParams.topMargin = factory.dpToPx(8);
      form.addView(note, noteParams);
      avatarFocus = null;
    } else {
      TextView label = ViewFactory.createTextViewDefault(this.ui, "\u062a\u0635\u0648\u06cc\u0631 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644",
              12.0F, theme.secondaryText, false, 8);
      LinearLayout.LayoutParams labelParams = factory.createLayoutParams(-2, -2, 0);
      labelParams.topMargin = factory.dpToPx(16);
      form.addView(label, labelParams);
      ViewGroup grid = factory.createColumnLayout();
      avatarFocus = null;
      for (int row = 0; row < 4; row++) {
        ViewGroup rowLayout = factory.createRowLayout();
        for (int column = 0; column < 4; column++) {
          int number = row * 4 + column + 1;
          // Numbers 1 to 16 are formatted with two digits, giving face-01 through face-16.
          // Locale.ROOT keeps the digits ASCII in any device locale.
          String key = String.format(Locale.ROOT, "face-%02d", Arrays.copyOf(new Object[]{number}, 1));
          FrameLayout option = this.buildAvatar("", "\u062a\u0635\u0648\u06cc\u0631 ".concat(ViewFactory.valueToString(number)), key);
          option.setId(View.generateViewId());
          option.setFocusable(true);
          option.setClickable(true);
          option.setContentDescription("\u062a\u0635\u0648\u06cc\u0631 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 "
                  .concat(ViewFactory.valueToString(number)));
          // Only the option matching avatarKey gets the accent stroke. If the key is outside
          // face-01 to face-16, no option is marked and avatarFocus stays null.
          option.setForeground(Objects.equals(key, this.avatarKey) ? factory.createStrokedBackground(0, theme.accent, 14) : null);
          option.setOnClickListener(new ActionClickListener2(this, nameInput, key, 3));
          option.setOnFocusChangeListener(new MultiFocusListener(option, this, key, 2));
          if (Objects.equals(key, this.avatarKey)) {
            avatarFocus = option;
          }
          LinearLayout.LayoutParams optionParams = factory.createLayoutParams(0, 56, 0);
          optionParams.weight = 1.0F;
          optionParams.setMarginEnd(factory.dpToPx(4));
          rowLayout.addView(option, optionParams);
        }
        LinearLayout.LayoutParams rowParams = factory.createLayoutParams(-1, -2, 0);
        rowParams.topMargin = factory.dpToPx(10);
        grid.addView(rowLayout, rowParams);
      }
      form.addView(grid);
    }

    TextView ageTitle = ViewFactory.createTextViewDefault(factory, "\u0633\u0642\u0641 \u0633\u0646\u06cc", 12.0F, factory.borderColor, false, 8);
    LinearLayout.LayoutParams ageTitleParams = factory.createLayoutParams(-2, -2, 0);
    ageTitleParams.topMargin = factory.dpToPx(16);
    form.addView(ageTitle, ageTitleParams);
    ViewGroup ageRow = factory.createColumnLayout();
    for (Object element : (List) this.profileList.ages) {
      Pair option = (Pair) element;
      String value = (String) option.first;
      String label = (String) option.second;
      // The button whose value equals ageFilter is created in the selected style. Each button's
      // handler receives its value together with the name field.
      Button button = ViewFactory.createButtonDefault(this.ui, label, null, Objects.equals(value, this.ageFilter),
              new ActionHandler3(this, nameInput, value, 17), 2);
      ViewGroup.MarginLayoutParams buttonParams = factory.createLayoutParams(-2, 34, 0);
      buttonParams.setMarginEnd(factory.dpToPx(8));
      ageRow.addView(button, buttonParams);
    }
    HorizontalScrollView ageScroll = new HorizontalScrollView(context);
    ageScroll.setHorizontalScrollBarEnabled(false);
    ageScroll.addView(ageRow);
    LinearLayout.LayoutParams ageScrollParams = factory.createLayoutParams(-1, -2, 0);
    ageScrollParams.topMargin = factory.dpToPx(8);
    form.addView(ageScroll, ageScrollParams);
    LinearLayout actions = factory.createColumnLayout();
    actions.setPadding(0, factory.dpToPx(18), 0, 0);
    // Save receives the name field itself, so the name is read from the field when save is pressed
    // rather than from currentName.
    Button save = ViewFactory.createButtonDefault(this.ui, "\u0630\u062e\u06cc\u0631\u0647", null, true, new DispatchTask(this, 29, nameInput), 2);
    ViewGroup.MarginLayoutParams saveParams = factory.createLayoutParams(-2, 36, 0);
    saveParams.setMarginEnd(factory.dpToPx(8));
    actions.addView(save, saveParams);
    actions.addView(ViewFactory.createButtonDefault(this.ui, "\u0627\u0646\u0635\u0631\u0627\u0641", null, false, new ControllerAction(this, 5), 6),
            factory.createLayoutParams(-2, 36, 0));
    form.addView(actions);
    ProfileInfo editable = this.selectedProfile;
    // Delete appears only when editing an existing profile that is not primary. New and primary
    // profiles have no delete button.
    if (editable != null) {
      if (editable.isPrimary) {
        editable = null;
      }
      if (editable != null) {
        Button delete = theme.createButton("\u062d\u0630\u0641 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644", null,
                new DeleteProfileAction(this, editable, 1));
        ViewGroup.MarginLayoutParams deleteParams = factory.createLayoutParams(128, 36, 0);
        deleteParams.setMarginStart(factory.dpToPx(16));
        actions.addView(delete, deleteParams);
      }
    }

    LinearLayout card = factory.createColumnLayout();
    card.setBackground(Theme.createCardBackground$default(theme, false, false, 3));
    card.setPadding(factory.dpToPx(factory.getHorizontalPadding()), factory.dpToPx(24), factory.dpToPx(factory.getHorizontalPadding()), factory.dpToPx(24));
    card.addView(form, factory.createLayoutParams(-1, -2, 0));
    LinearLayout wrapper = factory.createColumnLayout();
    wrapper.setGravity(1);
    int width = (int) (context.getResources().getDisplayMetrics().widthPixels
            / context.getResources().getDisplayMetrics().density - 32);
    // Same width rule as code entry, but capped at 640 dp.
    wrapper.addView(card, factory.createLayoutParams(width > 640 ? 640 : width, -2, 0));
    this.showScreen(wrapper, focusAvatars && avatarFocus != null ? avatarFocus : nameInput);
  }

  /**
   * Leaves any form or code entry. It clears selection and code state, stops polling and drops
   * references to the old code field and status text, so later clearCodeInput or submitCode calls
   * find nothing to act on.
   */
  public final void showProfilePicker() {
    this.awaitingChoice = false;
    this.selectedProfile = null;
    this.showingCodeEntry = false;
    CancellableJob poll = this.pollJob;
    if (poll != null) {
      poll.cancel(null);
    }

    this.codeInput = null;
    this.statusText = null;
    ViewFactory factory = this.ui;
    LinearLayout page = factory.createColumnLayout();
    page.setGravity(1);
    androidx.activity.m_2 host = this.activity;
    ImageView logo = new ImageView(host);
    // The dark logo is used only outside PlayerActivity when the user's settings report light
    // mode.
    logo.setImageResource(!(host instanceof PlayerActivity) && new UserSettings(host).isLightMode()
            ? R.drawable.bridador_logo_black : R.drawable.bridador_logo);
    logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
    logo.setContentDescription("\u0646\u0645\u0627\u06cc\u0634");
    page.addView(logo, factory.createLayoutParams(100, 28, 0));
    String heading = this.manageMode
            ? "\u0647\u0631 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644\u060c \u062f\u0646\u06cc\u0627\u06cc \u062e\u0648\u062f\u0634"
            : "\u0686\u0647 \u06a9\u0633\u06cc \u062a\u0645\u0627\u0634\u0627 \u0645\u06cc\u200c\u06a9\u0646\u062f\u061f";
    Theme theme = this.theme;
    TextView title = factory.createTextView(heading, 28.0F, theme.primaryText, true);
    title.setGravity(17);
    LinearLayout.LayoutParams titleParams = factory.createLayoutParams(-1, -2, 0);
    titleParams.topMargin = factory.dpToPx(20);
    page.addView(title, titleParams);
    TextView subtitle = ViewFactory.createTextViewDefault(this.ui,
            this.manageMode
                    ? "\u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634\u060c \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f."
                    : "\u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u062e\u0648\u062f\u062a\u0627\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u0648 \u0628\u0647 \u062f\u0627\u0633\u062a\u0627\u0646 \u0628\u0639\u062f\u06cc \u0628\u0631\u0648\u06cc\u062f.",
            12.0F, theme.secondaryText, false, 8);
    subtitle.setGravity(17);
    LinearLayout.LayoutParams subtitleParams = factory.createLayoutParams(-1, -2, 0);
    subtitleParams.topMargin = factory.dpToPx(8);
    subtitleParams.bottomMargin = factory.dpToPx(26);
    page.addView(subtitle, subtitleParams);
    LinearLayout profileRow = factory.createRowLayout();
    profileRow.setGravity(17);
    Iterator profiles = this.profileList.profiles.iterator();
    LinearLayout activeCard = null;
    LinearLayout firstCard = null;

    while (profiles.hasNext()) {
      ProfileInfo profile = (ProfileInfo) profiles.next();
      // A profile counts as active when its id equals the gate's profileId. It gets the active
      // card style, a badge and first claim on focus.
      boolean active = Objects.equals(profile.id, this.profileList.gate.profileId);
      LinearLayout card = factory.createColumnLayout();
      card.setId(View.generateViewId());
      card.setGravity(1);
      card.setPadding(factory.dpToPx(12), factory.dpToPx(14), factory.dpToPx(12), factory.dpToPx(12));
      card.setBackground(Theme.createCardBackground$default(theme, active, false, 2));
      card.setFocusable(true);
      card.setClickable(true);
      String ageLabel = profile.ageLabel;
      String ageCeiling = profile.ageCeiling;
      // A blank age label falls back to the age ceiling. For example, a label "" with ceiling
      // "all" makes the description end with "all".
      String ageText = StringUtils.isBlank(ageLabel) ? ageCeiling : ageLabel;
      String activeSuffix = active ? "\u060c \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0641\u0639\u0627\u0644" : "";
      String name = profile.name;
      card.setContentDescription(name + "\u060c " + ageText + activeSuffix);
      card.setOnClickListener(new ClickHandler4(this, 9, profile));
      card.addView(this.buildAvatar(profile.avatar, name, profile.avatarKey), factory.createLayoutParams(88, 88, 0));
      TextView nameView = factory.createTextView(name, 15.0F, theme.primaryText, true);
      nameView.setGravity(17);
      nameView.setMaxLines(1);
      nameView.setEllipsize(TextUtils.TruncateAt.END);
      LinearLayout.LayoutParams nameParams = factory.createLayoutParams(-1, 24, 0);
      nameParams.topMargin = factory.dpToPx(10);
      card.addView(nameView, nameParams);
      String caption = this.manageMode
              ? "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644"
              : !StringUtils.isBlank(ageLabel) ? ageLabel : ageCeiling;
      TextView captionView = ViewFactory.createTextViewDefault(this.ui, caption, 10.0F, theme.secondaryText, false, 8);
      captionView.setGravity(17);
      captionView.setMaxLines(1);
      card.addView(captionView, factory.createLayoutParams(-1, 20, 0));
      TextView badge = ViewFactory.createTextViewDefault(this.ui,
              active ? "\u062f\u0631 \u062d\u0627\u0644 \u062a\u0645\u0627\u0634\u0627"
                      : profile.isPrimary ? "\u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0627\u0635\u0644\u06cc" : "", 9.0F, theme.accent,
              false, 8);
      badge.setGravity(17);
      card.addView(badge, factory.createLayoutParams(-1, 18, 0));
      card.setOnFocusChangeListener(new FocusStyleListener2(card, this, active, 6));
      if (firstCard == null) {
        firstCard = card;
      }
      if (active) {
        activeCard = card;
      }
      ViewGroup.MarginLayoutParams cardParams = factory.createLayoutParams(128, -2, 0);
      cardParams.setMarginEnd(factory.dpToPx(12));
      profileRow.addView(card, cardParams);
    }

    // The add card appears only while fewer than five profiles exist. It takes first focus when
    // there are no profiles.
    if (this.profileList.profiles.size() < 5) {
      LinearLayout addCard = factory.createColumnLayout();
      addCard.setId(View.generateViewId());
      addCard.setGravity(17);
      addCard.setFocusable(true);
      addCard.setClickable(true);
      addCard.setContentDescription("\u0627\u0641\u0632\u0648\u062f\u0646 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u062c\u062f\u06cc\u062f");
      addCard.setBackground(Theme.createCardBackground$default(theme, false, false, 3));
      addCard.setOnClickListener(new ClickListener(16, this));
      TextView plus = ViewFactory.createTextViewDefault(this.ui, "+", 40.0F, theme.secondaryText, false, 8);
      plus.setGravity(17);
      addCard.addView(plus, factory.createLayoutParams(72, 88, 0));
      TextView addLabel = ViewFactory.createTextViewDefault(this.ui, "\u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u062c\u062f\u06cc\u062f", 12.0F,
              theme.secondaryText, false, 8);
      addLabel.setGravity(17);
      addCard.addView(addLabel, factory.createLayoutParams(-1, 30, 0));
      addCard.setOnFocusChangeListener(new FocusStyleListener2(addCard, this, false, 6));
      profileRow.addView(addCard, factory.createLayoutParams(112, 188, 0));
      if (firstCard == null) {
        firstCard = addCard;
      }
    }

    HorizontalScrollView profileScroll = new HorizontalScrollView(host);
    profileScroll.setHorizontalScrollBarEnabled(false);
    profileScroll.setFocusable(false);
    profileScroll.setClipToPadding(false);
    profileScroll.setClipChildren(false);
    profileScroll.setPadding(factory.dpToPx(6), factory.dpToPx(6), factory.dpToPx(6), factory.dpToPx(6));
    profileScroll.addView(profileRow);
    page.addView(profileScroll, factory.createLayoutParams(-1, -2, 0));
    LinearLayout buttons = factory.createColumnLayout();
    buttons.setGravity(17);
    Button manageButton = theme.createButton(this.manageMode ? "\u067e\u0627\u06cc\u0627\u0646 \u0648\u06cc\u0631\u0627\u06cc\u0634"
                    : "\u0645\u062f\u06cc\u0631\u06cc\u062a \u067e\u0631\u0648\u0641\u0627\u06cc\u0644\u200c\u0647\u0627",
            "people", new ControllerAction(this, 7));
    ViewGroup.MarginLayoutParams manageParams = factory.createLayoutParams(-1, 48, 0);
    manageParams.setMarginEnd(factory.dpToPx(10));
    buttons.addView(manageButton, manageParams);
    ViewingCatalog locked = this.lockedAccount;
    ViewingGate gate;
    boolean chooseProfile;
    if (locked != null && (gate = locked.gate) != null) {
      chooseProfile = gate.chooseProfile;
    } else {
      chooseProfile = this.session.prefs.getBoolean("auth_choose_profile", false);
    }
    // The back button is offered only when the account does not require choosing a profile. This
    // matches cancelVerification, which leaves the screen through onAuthRequired under the same
    // condition.
    if (!chooseProfile) {
      Button backButton = theme.createButton("\u0628\u0627\u0632\u06af\u0634\u062a", "back", new ControllerAction(this, 8));
      ViewGroup.MarginLayoutParams backParams = factory.createLayoutParams(-1, 48, 0);
      backParams.setMarginEnd(factory.dpToPx(10));
      buttons.addView(backButton, backParams);
    }
    buttons.addView(theme.createButton("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628", null, new ControllerAction(this, 6)),
            factory.createLayoutParams(-1, 48, 0));
    LinearLayout.LayoutParams buttonsParams = factory.createLayoutParams(-1, -2, 0);
    buttonsParams.topMargin = factory.dpToPx(24);
    page.addView(buttons, buttonsParams);
    TextView footer = ViewFactory.createTextViewDefault(this.ui,
            "\u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0645\u0627 \u0641\u0642\u0637 \u0628\u0631\u0627\u06cc \u0647\u0645\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f",
            10.0F, theme.secondaryText, false, 8);
    footer.setGravity(17);
    LinearLayout.LayoutParams footerParams = factory.createLayoutParams(-1, -2, 0);
    footerParams.topMargin = factory.dpToPx(16);
    page.addView(footer, footerParams);
    // Focus goes to the active profile's card if there is one, otherwise to the first card. With
    // fewer than five profiles the add card exists, and with five or more the loop sets firstCard,
    // so focus is never null here.
    this.showScreen(page, activeCard == null ? firstCard : activeCard);
  }

  /**
   * Cancels the previous CountdownTextTimer job before launching a new one, so repeated calls from
   * showCodeEntry leave only one running from here.
   */
  public final void startPolling() {
    CancellableJob previous = this.pollJob;
    if (previous != null) {
      previous.cancel(null);
    }

    CountdownTextTimer timer = new CountdownTextTimer(this, null);
    this.pollJob = CoroutineLauncher.launch(this.scope, null, timer, 3);
  }

  public final void showToast(String message) {
    // Duration 1 is Toast.LENGTH_LONG.
    Toast.makeText(this.activity, message, 1).show();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Type erasure turns this cast into a no-op, so the throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw rethrow(...) to satisfy flow analysis.
    throw (T) thrown;
  }
}

/*
 * Builds a tappable card for one person: a framed avatar with an initial letter behind a photo, a
 * name of up to two lines and a one-line role. The constructor lays out the views once. bind fills
 * them from a JSON object, stores the open callback and starts a Glide load into the photo. unbind
 * skips the Glide call once the activity is destroyed and drops the stored person. The compact
 * flag changes only sizes.
 */
package app.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PersonCard extends LinearLayout {
    public static final int DEFAULT_VARIANT = 0;
    public final Activity activity;
    public final UiFactory styles;
    public final ImageView image;
    public final TextView initialView;
    public final TextView nameView;
    public final TextView roleView;
    public JSONObject person;
    /**
     * Replaced by bind, and holds androidx.lifecycle.i0_2.v until the first bind.
     */
    public o4.l_2 onOpen = androidx.lifecycle.i0_2.v;
    public o4.l_2 focused;

    public PersonCard(Activity activity, boolean compact) {
        super(activity);
        this.activity = activity;
        this.styles = new UiFactory(activity);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.image = imageView;
        TextView initialText = this.styles.createTextView("", 32.0f, this.styles.accentColor, true);
        initialText.setGravity(17);
        // The initial is hidden from accessibility (2 is IMPORTANT_FOR_ACCESSIBILITY_NO), and bind
        // gives the whole card a content description built from the name.
        initialText.setImportantForAccessibility(2);
        this.initialView = initialText;
        // compact uses text size 13 instead of 12, an 84 instead of a 90 avatar, and a 40 instead
        // of a 44 name height.
        TextView nameText = UiFactory.createTextViewWithDefaults(this.styles, "", compact ? 13.0f : 12.0f, 0, true, 4);
        nameText.setGravity(17);
        nameText.setMaxLines(2);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        this.nameView = nameText;
        TextView roleText = UiFactory.createTextViewWithDefaults(this.styles, "بیوگرافی و آثار", 10.0f, this.styles.borderColor, false, 8);
        roleText.setGravity(17);
        roleText.setMaxLines(1);
        roleText.setEllipsize(TextUtils.TruncateAt.END);
        this.roleView = roleText;
        // Children stack vertically and are centered horizontally (1 is VERTICAL for orientation
        // and CENTER_HORIZONTAL for gravity).
        setOrientation(1);
        setGravity(1);
        int placeholder = this.styles.placeholderColor;
        int background = this.styles.backgroundColor;
        setBackground(this.styles.createStrokedBackground(placeholder, background, 12));
        setPadding(this.styles.dpToPx(9), this.styles.dpToPx(12), this.styles.dpToPx(9), this.styles.dpToPx(10));
        setFocusable(true);
        setClickable(true);
        this.image.setOutlineProvider(new CornerOutline(0));
        FrameLayout frameLayout = new FrameLayout(activity);
        // The avatar frame reuses the card's placeholder and background colors, with 100 in place
        // of the card's 12.
        frameLayout.setBackground(this.styles.createStrokedBackground(placeholder, background, 100));
        frameLayout.addView(this.initialView, new FrameLayout.LayoutParams(-1, -1));
        // The photo is added after the initial, so it draws on top, and while it has no drawable
        // the initial shows through.
        frameLayout.addView(this.image, new FrameLayout.LayoutParams(-1, -1));
        addView(frameLayout, this.styles.linearParams(compact ? 84 : 90, compact ? 84 : 90, 0));
        LinearLayout.LayoutParams nameParams = this.styles.linearParams(-1, compact ? 40 : 44, 0);
        nameParams.topMargin = this.styles.dpToPx(8);
        addView(this.nameView, nameParams);
        addView(this.roleView);
        setOnClickListener(new j2.ClickListener(4, this));
        setOnFocusChangeListener(new TabFocusListener(0, this));
    }

    public final void bind(JSONObject value, o4.l_2 onOpen) {
        this.person = value;
        this.onOpen = onOpen;
        // optString returns an empty string for a missing key, so an absent name leaves both the
        // name and the initial blank.
        this.nameView.setText(value.optString("name"));
        TextView textView = this.initialView;
        String name = value.optString("name");
        textView.setText(v4.m_2.O0(name, 1));
        TextView textView2 = this.roleView;
        String role = value.optString("role");
        // A role for which v4.l_2.o0 returns true falls back to the same default label the
        // constructor set.
        textView2.setText(v4.l_2.o0(role) ? "بیوگرافی و آثار" : role);
        setContentDescription("آثار " + value.optString("name"));
        com.bumptech.glide.o_2 requests = com.bumptech.glide.b_2.f(this.activity);
        String imageUrl = value.optString("image");
        // Blank values and the literal "null" load no image
        j3.a_2 request = requests.o((v4.l_2.o0(imageUrl) || Intrinsics.areEqual(imageUrl, "null")) ? null : imageUrl);
        UiFactory uiFactory = this.styles;
        // The request is sized to 90 dp square through dpToPx, even when the compact avatar is 84.
        j3.a_2 sizedRequest = request.l(uiFactory.dpToPx(90), uiFactory.dpToPx(90));
        ((com.bumptech.glide.m_2) sizedRequest.s(c3.p_2.b, new c3.k_2())).B(this.image);
    }

    public final void unbind() {
        Activity activity = this.activity;
        // Glide refuses to start work for a destroyed activity, so the call on image is skipped
        // then. person is cleared in either case.
        if (!activity.isDestroyed()) {
            com.bumptech.glide.b_2.c(activity).d(activity).g(this.image);
        }
        this.person = null;
    }

    public final o4.l_2 getFocused() {
        return this.focused;
    }

    public final void setFocused(o4.l_2 focused) {
        this.focused = focused;
    }
}

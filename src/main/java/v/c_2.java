package v;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/** TextViewCompat's uniform auto-size call under its short name. */
public final class c_2 {
    private c_2() {
    }

    public static void f(TextView textView, int minSize, int maxSize, int step, int unit) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, step, unit);
    }
}

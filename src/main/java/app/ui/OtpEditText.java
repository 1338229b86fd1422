package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

/**
 * The four-digit code field of sign-in and owner verification: an EditText whose text is drawn as
 * four code boxes by CodeBoxDrawable, outlined red while marked invalid.
 */
public class OtpEditText extends EditText {
    public final UiFactory theme;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean invalid;

    public OtpEditText(Context context) {
        super(context);
        theme = new ViewFactory((Activity) context);
        setId(View.generateViewId());
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        setSingleLine(true);
        setCursorVisible(false);
        // The boxes draw the digits; the field's own text stays invisible.
        setTextColor(Color.TRANSPARENT);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setBackground(new CodeBoxDrawable(this));
        addTextChangedListener(new DispatchingTextWatcher(4, this));
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
        invalidate();
    }
}

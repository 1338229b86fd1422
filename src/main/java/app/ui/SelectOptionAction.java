package app.ui;

import com.bridador.mobile.SettingsActivity;

/**
 * A settings option button: it becomes the focus to restore and hands its value to the section's
 * onSelected.
 */
public final class SelectOptionAction extends p4.g_2 implements o4.Function0 {
    public final SettingsActivity activity;
    public final String value;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final int kind;

    public SelectOptionAction(SettingsActivity activity, String value, kotlin.jvm.functions.Function1 onSelected, int kind) {
        super(0);
        this.activity = activity;
        this.value = value;
        this.onSelected = onSelected;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        activity.focusTarget = value;
        onSelected.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}

package app.ui;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The coroutine body that reports a user list with the reason typed in the report dialog
 * (UserListsPage.submitReport in ReportSubmitter.kt), started by the list page's loading step.
 */
public final class ReportSubmitter extends i4.h_2 implements o4.l_2 {
    public final UserListsPage page;
    public final EditText reason;
    public int label;

    public ReportSubmitter(UserListsPage page, EditText reason, g4.d_2 completion) {
        super(1, completion);
        this.page = page;
        this.reason = reason;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new ReportSubmitter(page, reason, g4.d_2.of((Continuation<Object>) completion));
    }

    @Override
    public final Object b(Object completion) {
        return ((ReportSubmitter) (Object) create((Continuation<?>) completion)).q(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        g4.f_2.d0(result);
        if (label == 0) {
            label = 1;
            Object sent = ReportSubmitterKt.submitReport(page, reason, this);
            if (sent == h4.a_2.COROUTINE_SUSPENDED) {
                return sent;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

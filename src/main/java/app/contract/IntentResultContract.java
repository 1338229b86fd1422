/*
 * Passes the caller's Intent through unchanged as the launch input, and wraps each returned Intent
 * together with its int code.
 */
package app.contract;

import android.content.Intent;

import androidx.activity.m_2;

import com.bumptech.glide.d_2;

import runtime.Intrinsics;

public final class IntentResultContract extends d_2 {

    @Override
    public final Intent p(m_2 context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        // Returned as is, with no copy made and no extras added.
        return intent;
    }

    @Override
    public final Object T(Intent intent, int i) {
        return new androidx.activity.result.a_2(intent, i);
    }

    public IntentResultContract() {
        super(0);
    }
}

package androidx.activity.result;

import android.content.Intent;

/** An activity's result (ActivityResult): the result code and the intent it came back with. */
public final class a_2 {
    public final Intent data;
    public final int resultCode;

    public a_2(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    public final Intent getData() {
        return this.data;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    @Override
    public final String toString() {
        return "ActivityResult{resultCode=" + this.resultCode + ", data=" + this.data + '}';
    }
}

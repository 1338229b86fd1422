package androidx.activity.result;

/** Receives the parsed result of an activity started through a launcher. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}

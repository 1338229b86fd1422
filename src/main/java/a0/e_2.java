package a0;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The extras a view model is created with (CreationExtras), as handed to the app's factory. */
public final class e_2 extends CreationExtras {
    public final CreationExtras extras;

    public e_2(CreationExtras extras) {
        this.extras = extras;
    }

    @Override
    public <T> T get(Key<T> key) {
        return this.extras.get(key);
    }
}

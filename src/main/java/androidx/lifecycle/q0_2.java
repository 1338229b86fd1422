package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * ViewModelProvider.Factory as the app implements it: a(modelClass) creates a view model and
 * f(modelClass, extras) creates one with the extras of its creation.
 */
public interface q0_2 extends ViewModelProvider.Factory {
    o0_2 a(Class<?> modelClass);

    o0_2 f(Class<?> modelClass, a0.e_2 extras);

    @SuppressWarnings("unchecked")
    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) f(modelClass, new a0.e_2(extras));
    }
}

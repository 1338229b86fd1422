/*
 * A view model holding a single mutable active flag, false until set.
 */
package app.ui;

public final class UiStateViewModel extends androidx.lifecycle.o0_2 {

    public boolean active;
}

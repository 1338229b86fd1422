package state;

import androidx.savedstate.SavedStateRegistry;

/** A saved-state provider (SavedStateRegistry.SavedStateProvider): saveState() gives the bundle to keep. */
public interface StateSaver extends SavedStateRegistry.SavedStateProvider {
}

/*
 * Assigns the given view-model factory straight into the wallet fragment's field, unchecked.
 */
package app.observers;

import androidx.lifecycle.ViewModelProvider;

public final class TabObserverBinder {
    public static void bindObserver(WalletFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}

/*
 * Stores the given view-model factory into a withdraw-funds fragment's field, with no null check.
 */
package app.observers;

import androidx.lifecycle.ViewModelProvider;

public final class ItemObserverBinder {
    public static void bindObserver(WalletWithdrawFundsFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}

package app.observers;

import androidx.lifecycle.m0_2;

public final class ItemObserverBinder {
    /**
     * Replaces any factory already set; a null argument is stored unchanged.
     */
    public static void bindObserver(WalletWithdrawFundsFragment target, m0_2.b_2 viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}

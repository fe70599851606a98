/*
 * Sets the ViewModelProvider factory on a KycVerifySsnFragment by writing its viewModelFactory
 * field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.KycVerifySsnFragment;

public final class InvestWatchlistFragmentBinder {
    public static void setViewModelFactory(KycVerifySsnFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

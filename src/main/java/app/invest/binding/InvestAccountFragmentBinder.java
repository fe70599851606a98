/*
 * Sets the ViewModelProvider factory on a PortfolioHoldingsFragment by writing its
 * viewModelFactory field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.PortfolioHoldingsFragment;

public final class InvestAccountFragmentBinder {
    public static void setViewModelFactory(PortfolioHoldingsFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

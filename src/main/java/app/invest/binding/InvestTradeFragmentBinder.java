/*
 * Sets the ViewModelProvider factory on a PortfolioFragment by writing its viewModelFactory field
 * directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.PortfolioFragment;

public final class InvestTradeFragmentBinder {
    public static void setViewModelFactory(PortfolioFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

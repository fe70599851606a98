/*
 * Sets the ViewModelProvider factory on a StockDetailFragment by writing its viewModelFactory
 * field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.StockDetailFragment;

public final class InvestPortfolioFragmentBinder {
    public static void setViewModelFactory(StockDetailFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

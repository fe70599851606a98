/*
 * Sets the ViewModelProvider factory on a StockExchangeFragment by writing its viewModelFactory
 * field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.StockExchangeFragment;

public final class InvestSettingsFragmentBinder {
    public static void setViewModelFactory(StockExchangeFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

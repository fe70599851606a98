/*
 * Sets the ViewModelProvider factory on an ExploreStocksFragment by writing its viewModelFactory
 * field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.ExploreStocksFragment;

public final class InvestChartFragmentBinder {
    public static void setViewModelFactory(ExploreStocksFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

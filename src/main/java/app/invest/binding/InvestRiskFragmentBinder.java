/*
 * Sets the ViewModelProvider factory on an OrderReceivedFragment by writing its viewModelFactory
 * field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.OrderReceivedFragment;

public final class InvestRiskFragmentBinder {
    public static void setViewModelFactory(OrderReceivedFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

/*
 * Sets the ViewModelProvider factory on an InvestPrimerFragment by writing its viewModelFactory
 * field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.InvestPrimerFragment;

public final class InvestHistoryFragmentBinder {
    public static void setViewModelFactory(InvestPrimerFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

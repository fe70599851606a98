/*
 * Sets the ViewModelProvider factory on an InvestIntroTourFragment by writing its viewModelFactory
 * field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.InvestIntroTourFragment;

public final class InvestDetailFragmentBinder {
    public static void setViewModelFactory(InvestIntroTourFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

/*
 * Sets the ViewModelProvider factory on an InvestKycCongratsFragment by writing its
 * viewModelFactory field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.InvestKycCongratsFragment;

public final class InvestGoalsFragmentBinder {
    public static void setViewModelFactory(InvestKycCongratsFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

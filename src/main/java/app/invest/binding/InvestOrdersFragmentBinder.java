/*
 * Sets the ViewModelProvider factory on an InvestKycMessageFragment by writing its
 * viewModelFactory field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.InvestKycMessageFragment;

public final class InvestOrdersFragmentBinder {
    public static void setViewModelFactory(InvestKycMessageFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

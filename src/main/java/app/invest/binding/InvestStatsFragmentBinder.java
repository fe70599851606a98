/*
 * Sets the ViewModelProvider factory on an InvestKycEditAddressFragment by writing its
 * viewModelFactory field directly, replacing any value it held.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.InvestKycEditAddressFragment;

public final class InvestStatsFragmentBinder {
    public static void setViewModelFactory(InvestKycEditAddressFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

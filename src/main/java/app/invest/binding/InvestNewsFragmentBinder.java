/*
 * Sets the ViewModelProvider factory on a KycEmploymentStatusFragment by writing its
 * viewModelFactory field directly.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.KycEmploymentStatusFragment;

public final class InvestNewsFragmentBinder {
    public static void setViewModelFactory(KycEmploymentStatusFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

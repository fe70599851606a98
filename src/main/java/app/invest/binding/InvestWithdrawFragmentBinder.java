/*
 * Sets the ViewModelProvider factory on an InvestKYCSignificantRoleFragment by writing its
 * viewModelFactory field directly, replacing any value it held.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.InvestKYCSignificantRoleFragment;

public final class InvestWithdrawFragmentBinder {
    public static void setViewModelFactory(InvestKYCSignificantRoleFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

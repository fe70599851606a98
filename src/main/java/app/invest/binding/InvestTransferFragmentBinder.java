/*
 * Sets the ViewModelProvider factory on an InvestKycReviewApplicationFragment by writing its
 * viewModelFactory field directly, replacing any value it held.
 */
package app.invest.binding;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.features.invest.fragments.InvestKycReviewApplicationFragment;

public final class InvestTransferFragmentBinder {
    public static void setViewModelFactory(InvestKycReviewApplicationFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

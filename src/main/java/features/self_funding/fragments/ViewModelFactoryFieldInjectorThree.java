/*
 * Assigns the given ViewModelProvider.Factory to a DepositConfirmFragment's viewModelFactory
 * field, replacing any earlier value.
 */
package features.self_funding.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryFieldInjectorThree {
    public static void injectViewModelFactory(DepositConfirmFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

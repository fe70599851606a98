/*
 * Assigns the given ViewModelProvider.Factory to a DepositCardLoadingFragment's viewModelFactory
 * field, replacing any earlier value.
 */
package features.self_funding.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryFieldInjectorTwo {
    public static void injectViewModelFactory(DepositCardLoadingFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

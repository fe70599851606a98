package features.self_funding.fragments;

import androidx.lifecycle.m0_2;

public final class ViewModelFactoryFieldInjectorTwo {
    /**
     * Overwrites the fragment's factory field directly; null is stored unchanged.
     */
    public static void injectViewModelFactory(DepositCardLoadingFragment instance, m0_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

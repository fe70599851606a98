package features.self_funding.fragments;

import androidx.lifecycle.m0_2;

public final class ViewModelFactoryFieldInjectorFour {
    /**
     * Overwrites the fragment's factory field directly; null is stored unchanged.
     */
    public static void injectViewModelFactory(DepositInputFragment instance, m0_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

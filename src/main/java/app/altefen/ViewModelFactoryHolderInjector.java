package app.altefen;

import androidx.lifecycle.m0_2;

public final class ViewModelFactoryHolderInjector {
    public ViewModelFactoryHolderInjector() {
    }

    /**
     * Assigns the field directly, so it must stay visible within this package.
     */
    public static void setViewModelFactory(UpdateDataFragment fragment, m0_2.b_2 viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

package app.altefen;

import androidx.lifecycle.m0_2;

public final class ViewModelFactoryInjector {
    public ViewModelFactoryInjector() {
    }

    /**
     * Assigns the field directly, so it must stay visible within this package.
     */
    public static void setViewModelFactory(AlteFenFragment fragment, m0_2.b_2 viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

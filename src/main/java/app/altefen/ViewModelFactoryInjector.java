/*
 * Assigns a ViewModelProvider.Factory to an AlteFenFragment's viewModelFactory field, which must
 * be visible inside package app.altefen.
 */
package app.altefen;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    public ViewModelFactoryInjector() {
    }

    public static void setViewModelFactory(AlteFenFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

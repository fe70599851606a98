/*
 * Assigns a ViewModelProvider.Factory to an UpdateDataFragment's viewModelFactory field, which
 * must be visible inside package app.altefen.
 */
package app.altefen;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryHolderInjector {
    public ViewModelFactoryHolderInjector() {
    }

    public static void setViewModelFactory(UpdateDataFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

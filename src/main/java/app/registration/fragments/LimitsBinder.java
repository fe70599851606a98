/*
 * Writes the given ViewModelProvider factory directly into a VerifyIdentityFragment's
 * viewModelFactory field.
 */
package app.registration.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class LimitsBinder {
    public static void setViewModelFactory(VerifyIdentityFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

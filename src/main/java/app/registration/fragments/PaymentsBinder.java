/*
 * Writes the given ViewModelProvider factory directly into a
 * PushNoteRegistrationPermissionFragment's viewModelFactory field.
 */
package app.registration.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class PaymentsBinder {
    public static void setViewModelFactory(PushNoteRegistrationPermissionFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

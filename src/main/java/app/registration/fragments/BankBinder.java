/*
 * Writes the given ViewModelProvider factory directly into a LinkBankRegistrationFragment's
 * viewModelFactory field.
 */
package app.registration.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class BankBinder {
    public static void setViewModelFactory(LinkBankRegistrationFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

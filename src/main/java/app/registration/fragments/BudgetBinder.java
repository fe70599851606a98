/*
 * Writes the given ViewModelProvider factory directly into a PhoneNumberEntryFragment's
 * viewModelFactory field.
 */
package app.registration.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class BudgetBinder {
    public static void setViewModelFactory(PhoneNumberEntryFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

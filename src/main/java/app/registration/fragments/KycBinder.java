/*
 * Writes the given ViewModelProvider factory directly into a TutorialPageFragment's
 * viewModelFactory field.
 */
package app.registration.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class KycBinder {
    public static void setViewModelFactory(TutorialPageFragment instance, ViewModelProvider.Factory injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}

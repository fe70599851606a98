/*
 * Dagger factory that builds a PlacesAutocompleteHelper from the application instance: get asks
 * the provider for the application and passes it to newInstance, which calls the constructor.
 */
package app.data;

import javax.inject.Provider;

import com.atm.atm.application.ATMApplication;

import dagger.internal.Factory;

public final class ApplicationOnlyFactory implements Factory<PlacesAutocompleteHelper> {
    private final Provider<ATMApplication> applicationProvider;

    public ApplicationOnlyFactory(Provider<ATMApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationOnlyFactory create(Provider<ATMApplication> applicationProvider) {
        return new ApplicationOnlyFactory(applicationProvider);
    }

    public static PlacesAutocompleteHelper newInstance(ATMApplication application) {
        return new PlacesAutocompleteHelper(application);
    }

    @Override
    public PlacesAutocompleteHelper get() {
        // A new helper is built on every call; this factory keeps no instance between calls.
        return newInstance(this.applicationProvider.get());
    }
}

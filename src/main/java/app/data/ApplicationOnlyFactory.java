package app.data;

import com.atm.atm.application.ATMApplication;

import yo.d_2;

/**
 * Builds a new PlacesAutocompleteHelper from the application on every get call.
 */
public final class ApplicationOnlyFactory implements d_2<PlacesAutocompleteHelper> {
    private final pq.a_2<ATMApplication> applicationProvider;

    public ApplicationOnlyFactory(pq.a_2<ATMApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationOnlyFactory create(pq.a_2<ATMApplication> applicationProvider) {
        return new ApplicationOnlyFactory(applicationProvider);
    }

    public static PlacesAutocompleteHelper newInstance(ATMApplication application) {
        return new PlacesAutocompleteHelper(application);
    }

    /**
     * No instance is cached here; sharing depends on the application provider.
     */
    @Override
    public PlacesAutocompleteHelper get() {
        return newInstance(this.applicationProvider.get());
    }
}

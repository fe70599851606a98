/*
 * Dagger factory for AdvertisingIdRepository: get asks its single provider for the application and
 * passes it to newInstance, which calls the repository constructor.
 */
package app.data;

import javax.inject.Provider;

import com.atm.atm.application.ATMApplication;

import dagger.internal.Factory;

public final class ApplicationServiceFactory implements Factory<AdvertisingIdRepository> {
    private final Provider<ATMApplication> applicationProvider;

    public ApplicationServiceFactory(Provider<ATMApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationServiceFactory create(Provider<ATMApplication> applicationProvider) {
        return new ApplicationServiceFactory(applicationProvider);
    }

    public static AdvertisingIdRepository newInstance(ATMApplication application) {
        return new AdvertisingIdRepository(application);
    }

    @Override
    public AdvertisingIdRepository get() {
        // Each call builds a new repository; nothing is cached here, so sharing depends only on
        // the provider supplied.
        return newInstance(this.applicationProvider.get());
    }
}

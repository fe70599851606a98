package app.data;

import com.atm.atm.application.ATMApplication;

import yo.d_2;

/**
 * Builds a new AdvertisingIdRepository from the application on every get call.
 */
public final class ApplicationServiceFactory implements d_2<AdvertisingIdRepository> {
    private final pq.a_2<ATMApplication> applicationProvider;

    public ApplicationServiceFactory(pq.a_2<ATMApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationServiceFactory create(pq.a_2<ATMApplication> applicationProvider) {
        return new ApplicationServiceFactory(applicationProvider);
    }

    public static AdvertisingIdRepository newInstance(ATMApplication application) {
        return new AdvertisingIdRepository(application);
    }

    /**
     * No instance is cached here; sharing depends on the application provider.
     */
    @Override
    public AdvertisingIdRepository get() {
        return newInstance(this.applicationProvider.get());
    }
}

/*
 * Dagger factory for the EventPublisherInterceptor, which
 * NetworkModule.provideEventPublishingInterceptor builds from the ATMApplication that the injected
 * provider returns. get() fetches the application on every call and passes it to the static
 * provideCache, so no instance is kept here. A null result from the module makes
 * checkNotNullFromProvides throw.
 */
package app.di2;

import com.atm.atm.application.ATMApplication;
import app.networking.interceptors.EventPublisherInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheProvider implements Factory<EventPublisherInterceptor> {

    private final NetworkModule module;

    private final Provider<ATMApplication> applicationProvider;

    public CacheProvider(NetworkModule module, Provider<ATMApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CacheProvider create(NetworkModule module, Provider<ATMApplication> applicationProvider) {
        return new CacheProvider(module, applicationProvider);
    }

    public static EventPublisherInterceptor provideCache(NetworkModule instance, ATMApplication application) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventPublishingInterceptor(application));
    }

    @Override
    public EventPublisherInterceptor get() {
        return provideCache(module, applicationProvider.get());
    }
}

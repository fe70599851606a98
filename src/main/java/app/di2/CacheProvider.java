package app.di2;

import com.atm.atm.application.ATMApplication;
import app.networking.interceptors.EventPublisherInterceptor;
import pq.a_2;
import yo.d_2;
import yo.h_2;

/**
 * Supplies the EventPublisherInterceptor from NetworkModule.provideEventPublishingInterceptor,
 * despite the class name. Nothing here caches it, so each get() calls the module again.
 */
public final class CacheProvider implements d_2<EventPublisherInterceptor> {

    private final NetworkModule module;

    private final a_2<ATMApplication> applicationProvider;

    public CacheProvider(NetworkModule module, a_2<ATMApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CacheProvider create(NetworkModule module, a_2<ATMApplication> applicationProvider) {
        return new CacheProvider(module, applicationProvider);
    }

    public static EventPublisherInterceptor provideCache(NetworkModule instance, ATMApplication application) {
        return h_2.e(instance.provideEventPublishingInterceptor(application));
    }

    @Override
    public EventPublisherInterceptor get() {
        return provideCache(module, applicationProvider.get());
    }
}

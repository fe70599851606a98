package app.di2;

import analytics.AnalyticsTracker;
import android.app.Application;
import pq.a_2;
import yo.d_2;
import yo.h_2;

/**
 * Supplies the AnalyticsTracker through AppModule2.provideLocalStore, whatever the names suggest.
 * It takes a plain Application, while the NetworkModule providers take ATMApplication.
 */
public final class ApplicationServiceProvider implements d_2<AnalyticsTracker> {

    private final AppModule2 module;

    private final a_2<Application> applicationProvider;

    public ApplicationServiceProvider(AppModule2 module, a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationServiceProvider create(AppModule2 module, a_2<Application> applicationProvider) {
        return new ApplicationServiceProvider(module, applicationProvider);
    }

    public static AnalyticsTracker provideService(AppModule2 instance, Application application) {
        return h_2.e(instance.provideLocalStore(application));
    }

    @Override
    public AnalyticsTracker get() {
        return provideService(module, applicationProvider.get());
    }
}

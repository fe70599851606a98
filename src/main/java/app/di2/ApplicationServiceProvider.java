/*
 * Dagger factory that supplies an AnalyticsTracker by passing the Application from the injected
 * provider to AppModule2.provideLocalStore. The static provideService holds that call so callers
 * can use it without a factory instance. get() resolves the Application first and then delegates
 * to it, caching nothing between calls.
 */
package app.di2;

import analytics.AnalyticsTracker;
import android.app.Application;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationServiceProvider implements Factory<AnalyticsTracker> {

    private final AppModule2 module;

    private final Provider<Application> applicationProvider;

    public ApplicationServiceProvider(AppModule2 module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationServiceProvider create(AppModule2 module, Provider<Application> applicationProvider) {
        return new ApplicationServiceProvider(module, applicationProvider);
    }

    /**
     * A null result from the module method makes checkNotNullFromProvides throw instead of
     * returning.
     */
    public static AnalyticsTracker provideService(AppModule2 instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocalStore(application));
    }

    @Override
    public AnalyticsTracker get() {
        return provideService(module, applicationProvider.get());
    }
}

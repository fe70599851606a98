/*
 * Dagger factory that yields a Context by passing the injected Application to
 * AppModule2.provideAppContext. Each get() call resolves the Application and runs the module
 * method again, with nothing cached. The static provideContext lets callers skip the factory
 * instance, and a null from the module fails the not-null check.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final AppModule2 module;
    private final Provider<Application> applicationProvider;

    public ContextProvider(AppModule2 module, Provider<Application> applicationProvider) {
        this.module  = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContextProvider create(AppModule2 module, Provider<Application> applicationProvider) {
        return new ContextProvider(module, applicationProvider);
    }

    public static Context provideContext(AppModule2 instance, Application app) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppContext(app));
    }

    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }
}

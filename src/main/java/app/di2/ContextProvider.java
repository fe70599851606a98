package app.di2;

import android.app.Application;
import android.content.Context;
import pq.a_2;
import yo.d_2;
import yo.h_2;

/**
 * Supplies the Context from AppModule2.provideAppContext. Each get() fetches the Application again
 * and calls the module again.
 */
public final class ContextProvider implements d_2<Context> {
    private final AppModule2 module;
    private final a_2<Application> applicationProvider;

    public ContextProvider(AppModule2 module, a_2<Application> applicationProvider) {
        this.module  = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContextProvider create(AppModule2 module, a_2<Application> applicationProvider) {
        return new ContextProvider(module, applicationProvider);
    }

    public static Context provideContext(AppModule2 instance, Application app) {
        return h_2.e(instance.provideAppContext(app));
    }

    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }
}

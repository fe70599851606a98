/*
 * Dagger factory whose only dependency is NetworkModule. get() calls the static
 * provideLoggingInterceptor, which returns NetworkModule.createLoggingInterceptor() after a
 * not-null check. The factory stores no instance, so the module method runs again on every get().
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorProvider implements Factory<HttpLoggingInterceptor> {

    private final NetworkModule module;

    public LoggingInterceptorProvider(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorProvider create(NetworkModule module) {
        return new LoggingInterceptorProvider(module);
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createLoggingInterceptor());
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor(module);
    }
}

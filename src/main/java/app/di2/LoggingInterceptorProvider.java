package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import yo.d_2;
import yo.h_2;

/**
 * Depends only on the module and on no other provider. Each get() calls createLoggingInterceptor
 * again and returns a fresh result.
 */
public final class LoggingInterceptorProvider implements d_2<HttpLoggingInterceptor> {

    private final NetworkModule module;

    public LoggingInterceptorProvider(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorProvider create(NetworkModule module) {
        return new LoggingInterceptorProvider(module);
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
        return h_2.e(instance.createLoggingInterceptor());
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor(module);
    }
}

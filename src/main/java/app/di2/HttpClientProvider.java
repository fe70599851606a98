/*
 * Dagger factory that builds an OkHttpClient by passing five interceptors and a base OkHttpClient
 * to NetworkModule.withInterceptors. Each input comes from its own provider. get() resolves all
 * six and hands them to the static provideHttpClient, which returns the module's result after a
 * not-null check. Nothing is cached, so every get() call asks each provider again and runs the
 * module method anew.
 */
package app.di2;

import app.networking.interceptors.DataWarehouseInterceptor;
import app.networking.interceptors.EventPublisherInterceptor;
import app.networking.interceptors.TokenInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientProvider implements Factory<OkHttpClient> {

    private final NetworkModule module;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * Supplies the TokenInterceptor, passed as the second interceptor argument.
     */
    private final Provider<TokenInterceptor> repositoryProvider;

    /**
     * Supplies the DataWarehouseInterceptor, passed as the third interceptor argument.
     */
    private final Provider<DataWarehouseInterceptor> cacheProvider;

    /**
     * Supplies the EventPublisherInterceptor, passed as the fourth interceptor argument.
     */
    private final Provider<EventPublisherInterceptor> sessionProvider;

    /**
     * Supplies one more plain okhttp3 Interceptor, passed after the three app interceptors.
     */
    private final Provider<Interceptor> interceptorProvider;

    /**
     * Supplies the base OkHttpClient that withInterceptors receives last.
     */
    private final Provider<OkHttpClient> clientProvider;

    public HttpClientProvider(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<TokenInterceptor> repositoryProvider, Provider<DataWarehouseInterceptor> cacheProvider,
                              Provider<EventPublisherInterceptor> sessionProvider, Provider<Interceptor> interceptorProvider,
                              Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.interceptorProvider = interceptorProvider;
        this.clientProvider = clientProvider;
    }

    public static HttpClientProvider create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<TokenInterceptor> repositoryProvider, Provider<DataWarehouseInterceptor> cacheProvider,
                                            Provider<EventPublisherInterceptor> sessionProvider, Provider<Interceptor> interceptorProvider,
                                            Provider<OkHttpClient> clientProvider) {
        return new HttpClientProvider(module, loggingInterceptorProvider, repositoryProvider, cacheProvider, sessionProvider, interceptorProvider, clientProvider);
    }

    public static OkHttpClient provideHttpClient(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor,
                                                          TokenInterceptor tokenInterceptor, DataWarehouseInterceptor dataWarehouseInterceptor, EventPublisherInterceptor eventPublisherInterceptor,
                                                          Interceptor interceptor, OkHttpClient client) {
        // Argument order must match the parameters of withInterceptors. A null result throws from
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.withInterceptors(loggingInterceptor, tokenInterceptor, dataWarehouseInterceptor, eventPublisherInterceptor, interceptor, client));
    }

    @Override
    public OkHttpClient get() {
        // Providers are resolved left to right in argument order, so any work done while creating
        // one input happens before the next is requested.
        return provideHttpClient(module, loggingInterceptorProvider.get(), repositoryProvider.get(), cacheProvider.get(), sessionProvider.get(), interceptorProvider.get(), clientProvider.get());
    }
}

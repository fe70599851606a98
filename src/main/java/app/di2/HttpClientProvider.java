package app.di2;

import app.networking.interceptors.DataWarehouseInterceptor;
import app.networking.interceptors.EventPublisherInterceptor;
import app.networking.interceptors.TokenInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import pq.a_2;
import yo.d_2;
import yo.h_2;

/**
 * Builds the OkHttpClient by passing six provided values to NetworkModule.withInterceptors. Every
 * get() resolves all six providers again, including clientProvider's base OkHttpClient.
 */
public final class HttpClientProvider implements d_2<OkHttpClient> {

    private final NetworkModule module;

    private final a_2<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * The field names do not match their types. repositoryProvider holds TokenInterceptor,
     * cacheProvider holds DataWarehouseInterceptor and sessionProvider holds
     * EventPublisherInterceptor.
     */
    private final a_2<TokenInterceptor> repositoryProvider;

    private final a_2<DataWarehouseInterceptor> cacheProvider;

    private final a_2<EventPublisherInterceptor> sessionProvider;

    private final a_2<Interceptor> interceptorProvider;

    private final a_2<OkHttpClient> clientProvider;

    public HttpClientProvider(NetworkModule module, a_2<HttpLoggingInterceptor> loggingInterceptorProvider,
            a_2<TokenInterceptor> repositoryProvider, a_2<DataWarehouseInterceptor> cacheProvider,
                              a_2<EventPublisherInterceptor> sessionProvider, a_2<Interceptor> interceptorProvider,
                              a_2<OkHttpClient> clientProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.interceptorProvider = interceptorProvider;
        this.clientProvider = clientProvider;
    }

    public static HttpClientProvider create(NetworkModule module, a_2<HttpLoggingInterceptor> loggingInterceptorProvider,
            a_2<TokenInterceptor> repositoryProvider, a_2<DataWarehouseInterceptor> cacheProvider,
                                            a_2<EventPublisherInterceptor> sessionProvider, a_2<Interceptor> interceptorProvider,
                                            a_2<OkHttpClient> clientProvider) {
        return new HttpClientProvider(module, loggingInterceptorProvider, repositoryProvider, cacheProvider, sessionProvider, interceptorProvider, clientProvider);
    }

    /**
     * Arguments go to withInterceptors by position, in this order: logging, token, data warehouse,
     * event publisher, extra interceptor, base client. The constructor, create() and get() must
     * keep the same order.
     */
    public static OkHttpClient provideHttpClient(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor,
                                                          TokenInterceptor tokenInterceptor, DataWarehouseInterceptor dataWarehouseInterceptor, EventPublisherInterceptor eventPublisherInterceptor,
                                                          Interceptor interceptor, OkHttpClient client) {
        return h_2.e(instance.withInterceptors(loggingInterceptor, tokenInterceptor, dataWarehouseInterceptor, eventPublisherInterceptor, interceptor, client));
    }

    @Override
    public OkHttpClient get() {
        return provideHttpClient(module, loggingInterceptorProvider.get(), repositoryProvider.get(), cacheProvider.get(), sessionProvider.get(), interceptorProvider.get(), clientProvider.get());
    }
}

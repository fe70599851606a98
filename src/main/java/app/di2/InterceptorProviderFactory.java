package app.di2;

import android.content.Context;

import app.data.AdvertisingIdRepository;

import okhttp3.Interceptor;

import yo.d_2;
import yo.h_2;

/**
 * Builds an interceptor through provideAdvertisingIdInterceptor. Despite its name, sessionProvider
 * supplies an AdvertisingIdRepository.
 */
public final class InterceptorProviderFactory implements d_2<Interceptor> {
  private final NetworkModule module;

  private final pq.a_2<Context> contextProvider;

  private final pq.a_2<AdvertisingIdRepository> sessionProvider;

  public InterceptorProviderFactory(NetworkModule module, pq.a_2<Context> contextProvider,
      pq.a_2<AdvertisingIdRepository> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static InterceptorProviderFactory create(NetworkModule module,
      pq.a_2<Context> contextProvider, pq.a_2<AdvertisingIdRepository> sessionProvider) {
    return new InterceptorProviderFactory(module, contextProvider, sessionProvider);
  }

  /**
   * The context and repository go to the module unchanged, and each call asks the module for
   * another interceptor.
   */
  public static Interceptor provideInterceptor(NetworkModule instance, Context context,
      AdvertisingIdRepository session) {
    return h_2.e(instance.provideAdvertisingIdInterceptor(context, session));
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(module, contextProvider.get(), sessionProvider.get());
  }
}

/*
 * Supplies an OkHttp Interceptor to a Dagger graph. It passes a Context and an
 * AdvertisingIdRepository to NetworkModule.provideAdvertisingIdInterceptor and rejects a null
 * result.
 */
package app.di2;

import javax.inject.Provider;

import android.content.Context;

import app.data.AdvertisingIdRepository;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorProviderFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Named sessionProvider, but it yields the AdvertisingIdRepository that becomes the session
   * argument of provideInterceptor.
   */
  private final Provider<AdvertisingIdRepository> sessionProvider;

  public InterceptorProviderFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<AdvertisingIdRepository> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static InterceptorProviderFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<AdvertisingIdRepository> sessionProvider) {
    return new InterceptorProviderFactory(module, contextProvider, sessionProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so the
   * caller always gets an Interceptor.
   */
  public static Interceptor provideInterceptor(NetworkModule instance, Context context,
      AdvertisingIdRepository session) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisingIdInterceptor(context, session));
  }

  @Override
  public Interceptor get() {
    // Fetches the Context before the repository, matching the parameter order of
    // provideInterceptor.
    return provideInterceptor(module, contextProvider.get(), sessionProvider.get());
  }
}

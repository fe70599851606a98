package app.di2;

import com.atm.atm.application.ATMApplication;

import app.networking.interceptors.TokenInterceptor;

import yo.d_2;
import yo.h_2;

/**
 * Despite its name, this factory yields a TokenInterceptor from
 * NetworkModule.provideTokenInterceptor, resolving the application on every get().
 */
public final class SubscriptionHandlerProviderFactory implements d_2<TokenInterceptor> {
  private final NetworkModule module;

  private final pq.a_2<ATMApplication> applicationProvider;

  public SubscriptionHandlerProviderFactory(NetworkModule module,
      pq.a_2<ATMApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SubscriptionHandlerProviderFactory create(NetworkModule module,
      pq.a_2<ATMApplication> applicationProvider) {
    return new SubscriptionHandlerProviderFactory(module, applicationProvider);
  }

  /**
   * Gives direct access for callers that already hold the module and ATMApplication.
   */
  public static TokenInterceptor provideSubscriptionHandler(NetworkModule instance,
      ATMApplication application) {
    return h_2.e(instance.provideTokenInterceptor(application));
  }

  @Override
  public TokenInterceptor get() {
    return provideSubscriptionHandler(module, applicationProvider.get());
  }
}

/*
 * Supplies a TokenInterceptor to a Dagger graph by passing the ATMApplication from its provider to
 * NetworkModule.provideTokenInterceptor. A null result is rejected with NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import com.atm.atm.application.ATMApplication;

import app.networking.interceptors.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionHandlerProviderFactory implements Factory<TokenInterceptor> {
  private final NetworkModule module;

  private final Provider<ATMApplication> applicationProvider;

  public SubscriptionHandlerProviderFactory(NetworkModule module,
      Provider<ATMApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SubscriptionHandlerProviderFactory create(NetworkModule module,
      Provider<ATMApplication> applicationProvider) {
    return new SubscriptionHandlerProviderFactory(module, applicationProvider);
  }

  /**
   * The name speaks of a subscription handler, but the value returned is the TokenInterceptor
   * built by provideTokenInterceptor.
   */
  public static TokenInterceptor provideSubscriptionHandler(NetworkModule instance,
      ATMApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenInterceptor(application));
  }

  @Override
  public TokenInterceptor get() {
    // Fetches the application on every call, so each get() calls the module again.
    return provideSubscriptionHandler(module, applicationProvider.get());
  }
}

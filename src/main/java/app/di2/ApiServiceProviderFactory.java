/*
 * Builds the Apollo GraphQL client for a Dagger graph. get() fetches the ATMApplication and
 * OkHttpClient from their providers and passes them to NetworkModule.createApiService, and the
 * result is null-checked before it is returned.
 */
package app.di2;

import javax.inject.Provider;

import com.atm.atm.application.ATMApplication;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceProviderFactory implements Factory<com.apollographql.apollo3.ApolloClient> {
  private final NetworkModule module;

  private final Provider<ATMApplication> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceProviderFactory(NetworkModule module,
      Provider<ATMApplication> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ApiServiceProviderFactory create(NetworkModule module,
      Provider<ATMApplication> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceProviderFactory(module, applicationProvider, okHttpClientProvider);
  }

  /**
   * Despite the name, returns an ApolloClient. The arguments go to createApiService as
   * application, then okHttpClient, and a null result raises NullPointerException.
   */
  public static com.apollographql.apollo3.ApolloClient provideApiService(NetworkModule instance, ATMApplication application,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.createApiService(application, okHttpClient));
  }

  @Override
  public com.apollographql.apollo3.ApolloClient get() {
    // Both providers are read on every call, so each get() calls the module again with whatever
    // they supply at that moment.
    return provideApiService(module, applicationProvider.get(), okHttpClientProvider.get());
  }
}

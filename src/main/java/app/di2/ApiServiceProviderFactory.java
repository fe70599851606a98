package app.di2;

import com.atm.atm.application.ATMApplication;

import okhttp3.OkHttpClient;

import yo.d_2;
import yo.h_2;

/**
 * Builds the API service through NetworkModule.createApiService. The application is resolved
 * before the OkHttp client, and both are resolved again on every call.
 */
public final class ApiServiceProviderFactory implements d_2<f8.b_2> {
  private final NetworkModule module;

  private final pq.a_2<ATMApplication> applicationProvider;

  private final pq.a_2<OkHttpClient> okHttpClientProvider;

  public ApiServiceProviderFactory(NetworkModule module,
      pq.a_2<ATMApplication> applicationProvider, pq.a_2<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ApiServiceProviderFactory create(NetworkModule module,
      pq.a_2<ATMApplication> applicationProvider, pq.a_2<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceProviderFactory(module, applicationProvider, okHttpClientProvider);
  }

  /**
   * Gives direct access for callers that already hold the module, application and OkHttpClient,
   * with no providers involved.
   */
  public static f8.b_2 provideApiService(NetworkModule instance, ATMApplication application,
      OkHttpClient okHttpClient) {
    return h_2.e(instance.createApiService(application, okHttpClient));
  }

  @Override
  public f8.b_2 get() {
    return provideApiService(module, applicationProvider.get(), okHttpClientProvider.get());
  }
}

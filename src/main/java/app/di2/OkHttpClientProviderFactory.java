package app.di2;

import okhttp3.OkHttpClient;

import yo.d_2;
import yo.h_2;

/**
 * Has no dependencies beyond the module. Each get() calls createHttpClient again, and no client is
 * held here.
 */
public final class OkHttpClientProviderFactory implements d_2<OkHttpClient> {
  private final NetworkModule module;

  public OkHttpClientProviderFactory(NetworkModule module) {
    this.module = module;
  }

  public static OkHttpClientProviderFactory create(NetworkModule module) {
    return new OkHttpClientProviderFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    return h_2.e(instance.createHttpClient());
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}

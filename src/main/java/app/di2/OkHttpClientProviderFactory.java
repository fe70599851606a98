/*
 * Supplies an OkHttpClient to a Dagger graph from NetworkModule.createHttpClient, which takes no
 * inputs, and throws NullPointerException if that returns null.
 */
package app.di2;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientProviderFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public OkHttpClientProviderFactory(NetworkModule module) {
    this.module = module;
  }

  public static OkHttpClientProviderFactory create(NetworkModule module) {
    return new OkHttpClientProviderFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createHttpClient());
  }

  @Override
  public OkHttpClient get() {
    // Calls the module again on each get(); this factory caches nothing.
    return provideOkHttpClient(module);
  }
}

/*
 * Supplies Android Resources to a Dagger graph. get() takes the Application from
 * applicationProvider and hands it to AppModule2.provideResources, failing with
 * NullPointerException on a null result.
 */
package app.di2;

import javax.inject.Provider;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesProviderFactory implements Factory<Resources> {
  private final AppModule2 module;

  private final Provider<Application> applicationProvider;

  public ResourcesProviderFactory(AppModule2 module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ResourcesProviderFactory create(AppModule2 module,
      Provider<Application> applicationProvider) {
    return new ResourcesProviderFactory(module, applicationProvider);
  }

  /**
   * Static, so it can be called with an Application that is already resolved, without building a
   * factory.
   */
  public static Resources provideResources(AppModule2 instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(application));
  }

  @Override
  public Resources get() {
    // Fetches the Application again on each call.
    return provideResources(module, applicationProvider.get());
  }
}

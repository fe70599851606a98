package app.di2;

import android.app.Application;
import android.content.res.Resources;

import yo.d_2;
import yo.h_2;

/**
 * Gets Resources from AppModule2.provideResources on every get(), resolving the Application first.
 * This factory caches nothing.
 */
public final class ResourcesProviderFactory implements d_2<Resources> {
  private final AppModule2 module;

  private final pq.a_2<Application> applicationProvider;

  public ResourcesProviderFactory(AppModule2 module,
      pq.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ResourcesProviderFactory create(AppModule2 module,
      pq.a_2<Application> applicationProvider) {
    return new ResourcesProviderFactory(module, applicationProvider);
  }

  /**
   * Gives direct access to the module call for callers that already hold the module and
   * Application.
   */
  public static Resources provideResources(AppModule2 instance,
      Application application) {
    return h_2.e(instance.provideResources(application));
  }

  @Override
  public Resources get() {
    return provideResources(module, applicationProvider.get());
  }
}

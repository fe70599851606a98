/*
 * Supplies AbTestsConfigManager objects from ABTestsModule, built on the A/B tests manager. get
 * resolves that one provider per call and hands its value to the module through
 * provideAbTestsConfigManager.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;

import pq.Provider;

import yo.Factory;
import yo.Preconditions;

public final class ABTestsModule_AbTestsConfigManagerFactory implements Factory<AbTestsConfigManager> {
  private final ABTestsModule module;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * Keeps the module and provider as given; create is a static shortcut to this constructor.
   */
  public ABTestsModule_AbTestsConfigManagerFactory(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.module = module;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  public static AbTestsConfigManager provideAbTestsConfigManager(ABTestsModule instance,
      AbTestsManager abTestsManager) {
    return Preconditions.e(instance.provideAbTestsConfigManager(abTestsManager));
  }

  public static ABTestsModule_AbTestsConfigManagerFactory create(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new ABTestsModule_AbTestsConfigManagerFactory(module, abTestsManagerProvider);
  }

  @Override
  public AbTestsConfigManager get() {
    // In DaggerAppComponent, the provider passed here is the same one that Analytics and the
    // location notify task use.
    return provideAbTestsConfigManager(module, abTestsManagerProvider.get());
  }
}

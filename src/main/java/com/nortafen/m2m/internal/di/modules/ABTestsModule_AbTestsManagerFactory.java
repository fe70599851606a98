/*
 * Supplies AbTestsManager objects from ABTestsModule, built only from LocalData. get resolves the
 * LocalData provider on each call and passes its value to provideAbTestsManager.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.data.LocalData;

import pq.Provider;

import yo.Factory;
import yo.Preconditions;

public final class ABTestsModule_AbTestsManagerFactory implements Factory<AbTestsManager> {
  private final ABTestsModule module;

  private final Provider<LocalData> localDataProvider;

  public ABTestsModule_AbTestsManagerFactory(ABTestsModule module,
      Provider<LocalData> localDataProvider) {
    this.module = module;
    this.localDataProvider = localDataProvider;
  }

  /**
   * Static form of get for callers that already hold a LocalData; the module's result goes through
   * Preconditions.e before return.
   */
  public static AbTestsManager provideAbTestsManager(ABTestsModule instance, LocalData localData) {
    return Preconditions.e(instance.provideAbTestsManager(localData));
  }

  public static ABTestsModule_AbTestsManagerFactory create(ABTestsModule module,
      Provider<LocalData> localDataProvider) {
    return new ABTestsModule_AbTestsManagerFactory(module, localDataProvider);
  }

  @Override
  public AbTestsManager get() {
    return provideAbTestsManager(module, localDataProvider.get());
  }
}

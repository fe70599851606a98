/*
 * Supplies AnalyticsManager objects from AnalyticsModule, built on Analytics and LocalData. get
 * resolves both providers on each call and hands them to provideAnalyticsManager.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.LocalData;

import pq.Provider;

import yo.Factory;
import yo.Preconditions;

public final class AnalyticsModule_AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AnalyticsModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalData> localDataProvider;

  /**
   * In DaggerAppComponent this factory is created after analyticsProvider exists, since it stores
   * that provider reference as passed.
   */
  public AnalyticsModule_AnalyticsManagerFactory(AnalyticsModule module,
      Provider<Analytics> analyticsProvider, Provider<LocalData> localDataProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.localDataProvider = localDataProvider;
  }

  public static AnalyticsManager provideAnalyticsManager(AnalyticsModule instance,
      Analytics analytics, LocalData localData) {
    return Preconditions.e(instance.provideAnalyticsManager(analytics, localData));
  }

  public static AnalyticsModule_AnalyticsManagerFactory create(AnalyticsModule module,
      Provider<Analytics> analyticsProvider, Provider<LocalData> localDataProvider) {
    return new AnalyticsModule_AnalyticsManagerFactory(module, analyticsProvider, localDataProvider);
  }

  @Override
  public AnalyticsManager get() {
    // Resolving analyticsProvider here pulls in the Yandex Metrica provider and the A/B tests
    // manager behind it, as wired in DaggerAppComponent.
    return provideAnalyticsManager(module, analyticsProvider.get(), localDataProvider.get());
  }
}

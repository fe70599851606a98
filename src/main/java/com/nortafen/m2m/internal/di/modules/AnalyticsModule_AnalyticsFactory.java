/*
 * Supplies Analytics objects from AnalyticsModule by combining the Yandex Metrica analytics
 * provider with the A/B tests manager. get resolves both providers on each call, Yandex first, and
 * passes them to provideAnalytics.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;

import pq.Provider;

import yo.Factory;
import yo.Preconditions;

public final class AnalyticsModule_AnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<YandexMetricaAnalyticsProvider> yandexMetricaProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * DaggerAppComponent passes its yandexMetricaProvider and abTestsManagerProvider here, so both
   * must be assigned before this factory is created.
   */
  public AnalyticsModule_AnalyticsFactory(AnalyticsModule module,
      Provider<YandexMetricaAnalyticsProvider> yandexMetricaProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.module = module;
    this.yandexMetricaProvider = yandexMetricaProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  /**
   * Shared by get and by any caller holding both inputs; the module's result passes through
   * Preconditions.e before it is returned.
   */
  public static Analytics provideAnalytics(AnalyticsModule instance,
      YandexMetricaAnalyticsProvider yandexMetricaAnalyticsProvider,
      AbTestsManager abTestsManager) {
    return Preconditions.e(instance.provideAnalytics(yandexMetricaAnalyticsProvider, abTestsManager));
  }

  public static AnalyticsModule_AnalyticsFactory create(AnalyticsModule module,
      Provider<YandexMetricaAnalyticsProvider> yandexMetricaProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new AnalyticsModule_AnalyticsFactory(module, yandexMetricaProvider, abTestsManagerProvider);
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module, yandexMetricaProvider.get(), abTestsManagerProvider.get());
  }
}

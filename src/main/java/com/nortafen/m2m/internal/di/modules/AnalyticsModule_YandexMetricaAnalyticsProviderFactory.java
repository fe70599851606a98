/*
 * Supplies the Yandex Metrica analytics provider from AnalyticsModule, built from four inputs:
 * Context, LocalData, ConnectivityUtils and DebugUtils. On every call, get resolves each of the
 * four providers in that order. It passes the values to provideYandexMetricaAnalyticsProvider,
 * which asks the module and returns its result through Preconditions.e.
 */
package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import pq.Provider;

import yo.Factory;
import yo.Preconditions;

public final class AnalyticsModule_YandexMetricaAnalyticsProviderFactory implements Factory<YandexMetricaAnalyticsProvider> {
  private final AnalyticsModule module;

  /**
   * In DaggerAppComponent all four providers come from AppModule factories, so this factory sits
   * directly above the root of the graph.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<ConnectivityUtils> connectivityUtilsProvider;

  private final Provider<DebugUtils> debugUtilsProvider;

  /**
   * Stores each provider reference as passed; DaggerAppComponent assigns all four before calling
   * create.
   */
  public AnalyticsModule_YandexMetricaAnalyticsProviderFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<LocalData> localDataProvider,
      Provider<ConnectivityUtils> connectivityUtilsProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataProvider = localDataProvider;
    this.connectivityUtilsProvider = connectivityUtilsProvider;
    this.debugUtilsProvider = debugUtilsProvider;
  }

  public static AnalyticsModule_YandexMetricaAnalyticsProviderFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<LocalData> localDataProvider,
      Provider<ConnectivityUtils> connectivityUtilsProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    return new AnalyticsModule_YandexMetricaAnalyticsProviderFactory(module, contextProvider, localDataProvider, connectivityUtilsProvider, debugUtilsProvider);
  }

  public static YandexMetricaAnalyticsProvider provideYandexMetricaAnalyticsProvider(
      AnalyticsModule instance, Context context, LocalData localData,
      ConnectivityUtils connectivityUtils, DebugUtils debugUtils) {
    return Preconditions.e(instance.provideYandexMetricaAnalyticsProvider(context, localData, connectivityUtils, debugUtils));
  }

  @Override
  public YandexMetricaAnalyticsProvider get() {
    // Its result is the Yandex input that AnalyticsModule_AnalyticsFactory receives through
    // yandexMetricaProvider in DaggerAppComponent.
    return provideYandexMetricaAnalyticsProvider(module, contextProvider.get(), localDataProvider.get(), connectivityUtilsProvider.get(), debugUtilsProvider.get());
  }
}

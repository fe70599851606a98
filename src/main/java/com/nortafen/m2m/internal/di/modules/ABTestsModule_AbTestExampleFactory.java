/*
 * Supplies AbTestExample objects from ABTestsModule. On each call, get resolves the A/B tests
 * manager, config manager and Analytics from their providers, in that order. It passes them to the
 * static provideAbTestExample, which asks the module and returns its result through
 * Preconditions.e.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestExample;

import pq.Provider;

import yo.Factory;
import yo.Preconditions;

public final class ABTestsModule_AbTestExampleFactory implements Factory<AbTestExample> {
  /**
   * Fields are not final and are set only by create after construction.
   */
  private ABTestsModule module;

  private Provider<AbTestsManager> abTestsManagerProvider;

  private Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Uses the implicit constructor and then assigns every field, storing each argument exactly as
   * given.
   */
  public static ABTestsModule_AbTestExampleFactory create(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider,
      Provider<Analytics> analyticsProvider) {
    ABTestsModule_AbTestExampleFactory factory = new ABTestsModule_AbTestExampleFactory();
    factory.module = module;
    factory.abTestsManagerProvider = abTestsManagerProvider;
    factory.abTestsConfigManagerProvider = abTestsConfigManagerProvider;
    factory.analyticsProvider = analyticsProvider;
    return factory;
  }

  public static AbTestExample provideAbTestExample(ABTestsModule instance,
      AbTestsManager abTestsManager, AbTestsConfigManager abTestsConfigManager,
      Analytics analytics) {
    return Preconditions.e(instance.provideAbTestExample(abTestsManager, abTestsConfigManager, analytics));
  }

  @Override
  public AbTestExample get() {
    return provideAbTestExample(module, abTestsManagerProvider.get(), abTestsConfigManagerProvider.get(), analyticsProvider.get());
  }
}

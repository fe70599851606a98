/*
 * Supplies AbTestLocationNotifyNetTask objects from ABTestsModule. DaggerAppComponent builds one
 * through create with the A/B tests manager, config manager and Analytics providers, and
 * GeofencingBroadcastReceiver receives the provider built on top of it. Each get then resolves the
 * three inputs and asks the module for a task.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;

import pq.Provider;

import yo.Factory;
import yo.Preconditions;

public final class ABTestsModule_AbTestLocationNotifyNetTaskFactory implements Factory<AbTestLocationNotifyNetTask> {
  /**
   * Fields are final and set only by the constructor, so a factory keeps the same inputs for its
   * whole life.
   */
  private final ABTestsModule module;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public ABTestsModule_AbTestLocationNotifyNetTaskFactory(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.abTestsConfigManagerProvider = abTestsConfigManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Usable without a factory when the three inputs are already in hand; get delegates here.
   */
  public static AbTestLocationNotifyNetTask provideAbTestLocationNotifyNetTask(ABTestsModule instance,
      AbTestsManager abTestsManager, AbTestsConfigManager abTestsConfigManager,
      Analytics analytics) {
    return Preconditions.e(instance.provideAbTestLocationNotifyNetTask(abTestsManager, abTestsConfigManager, analytics));
  }

  public static ABTestsModule_AbTestLocationNotifyNetTaskFactory create(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new ABTestsModule_AbTestLocationNotifyNetTaskFactory(module, abTestsManagerProvider, abTestsConfigManagerProvider, analyticsProvider);
  }

  @Override
  public AbTestLocationNotifyNetTask get() {
    // All three providers are resolved again on every call, so the task's inputs are whatever
    // those providers return at that moment.
    return provideAbTestLocationNotifyNetTask(module, abTestsManagerProvider.get(), abTestsConfigManagerProvider.get(), analyticsProvider.get());
  }
}

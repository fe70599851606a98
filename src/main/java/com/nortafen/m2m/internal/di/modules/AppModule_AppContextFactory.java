/*
 * Supplies AppModule's Context. With no provider inputs it is a root of the graph, feeding the
 * Yandex Metrica provider.
 */
package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import yo.Factory;
import yo.Preconditions;

public final class AppModule_AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_AppContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Needs only the module, so it can be called before any other provider is set.
   */
  public static Context provideAppContext(AppModule instance) {
    return Preconditions.e(instance.provideAppContext());
  }

  public static AppModule_AppContextFactory create(AppModule module) {
    return new AppModule_AppContextFactory(module);
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }
}

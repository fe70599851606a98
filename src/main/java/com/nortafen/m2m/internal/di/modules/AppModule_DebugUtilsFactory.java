/*
 * Supplies DebugUtils from AppModule with no other inputs; DaggerAppComponent uses it only to
 * build the Yandex Metrica analytics provider.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.util.DebugUtils;

import yo.Factory;
import yo.Preconditions;

public final class AppModule_DebugUtilsFactory implements Factory<DebugUtils> {
  private final AppModule module;

  public AppModule_DebugUtilsFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_DebugUtilsFactory create(AppModule module) {
    return new AppModule_DebugUtilsFactory(module);
  }

  public static DebugUtils provideDebugUtils(AppModule instance) {
    return Preconditions.e(instance.provideDebugUtils());
  }

  @Override
  public DebugUtils get() {
    // Nothing is cached in this class; each get asks the module again.
    return provideDebugUtils(module);
  }
}

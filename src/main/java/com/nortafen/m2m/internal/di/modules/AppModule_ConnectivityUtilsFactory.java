/*
 * Supplies ConnectivityUtils from AppModule with no other inputs. In DaggerAppComponent it is a
 * root provider whose only consumer is the Yandex Metrica analytics provider factory.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.util.ConnectivityUtils;

import yo.Factory;
import yo.Preconditions;

public final class AppModule_ConnectivityUtilsFactory implements Factory<ConnectivityUtils> {
  private final AppModule module;

  public AppModule_ConnectivityUtilsFactory(AppModule module) {
    this.module = module;
  }

  public static ConnectivityUtils provideConnectivityUtils(AppModule instance) {
    return Preconditions.e(instance.provideConnectivityUtils());
  }

  public static AppModule_ConnectivityUtilsFactory create(AppModule module) {
    return new AppModule_ConnectivityUtilsFactory(module);
  }

  /**
   * Each get calls the module again, with nothing cached in this class.
   */
  @Override
  public ConnectivityUtils get() {
    return provideConnectivityUtils(module);
  }
}

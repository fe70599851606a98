package app.factories;

import androidx.lifecycle.m0_2;

public final class FactoryAssigner7 {
  /**
   * Same-package field access; the previous factory is discarded without a check.
   */
  public static void setFactory(UnifiedLoginFragment f, m0_2.b_2 factory) {
    f.viewModelFactory = factory;
  }
}

package app.factories;

import androidx.lifecycle.m0_2;

public final class FactoryAssigner9 {
  /**
   * Plain assignment of the given factory; nothing here rejects null.
   */
  public static void setFactory(UnifiedPasswordLoginFragment f, m0_2.b_2 factory) {
    f.viewModelFactory = factory;
  }
}

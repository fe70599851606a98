package app.factories;

import androidx.lifecycle.m0_2;

public final class FactoryAssigner6 {
  /**
   * Assigns the factory as given, overwriting any previous one; null accepted.
   */
  public static void setFactory(LandingFragment f, m0_2.b_2 factory) {
    f.viewModelFactory = factory;
  }
}

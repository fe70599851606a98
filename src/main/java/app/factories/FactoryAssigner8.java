package app.factories;

import androidx.lifecycle.m0_2;

public final class FactoryAssigner8 {
  /**
   * Stores the factory unchanged; repeated calls keep only the last value.
   */
  public static void setFactory(LandingTourFragment f, m0_2.b_2 factory) {
    f.viewModelFactory = factory;
  }
}

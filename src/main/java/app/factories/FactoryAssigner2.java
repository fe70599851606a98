package app.factories;

import androidx.lifecycle.m0_2;

public final class FactoryAssigner2 {
  /**
   * Replaces any factory already set on the fragment; no null check.
   */
  public static void setFactory(LoginFragment f, m0_2.b_2 factory) {
    f.viewModelFactory = factory;
  }
}

package app.factories;

import androidx.lifecycle.m0_2;

public final class FactoryAssigner5 {
  /**
   * Direct field write with no validation; a later call replaces this factory.
   */
  public static void setFactory(LoginFragment2 f, m0_2.b_2 factory) {
    f.viewModelFactory = factory;
  }
}

package app.factories;

import androidx.lifecycle.m0_2;

public final class FactoryAssigner4 {
  /**
   * Overwrites the fragment's current factory; a null argument is stored as is.
   */
  public static void setFactory(ForgotPasswordFragment f, m0_2.b_2 factory) {
    f.viewModelFactory = factory;
  }
}

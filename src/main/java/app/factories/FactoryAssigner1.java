package app.factories;

import androidx.lifecycle.m0_2;

public final class FactoryAssigner1 {
  /**
   * Writes the field directly, replacing any earlier factory; null is stored unchecked.
   */
  public static void setFactory(LoginVerifyPhoneFragment f, m0_2.b_2 factory) {
    f.viewModelFactory = factory;
  }
}

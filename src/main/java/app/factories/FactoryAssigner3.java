package app.factories;

import androidx.lifecycle.m0_2;

public final class FactoryAssigner3 {
  /**
   * The fragment shares this package, so the field needs only package access.
   */
  public static void setFactory(ForgotPasswordEmailSentFragment f, m0_2.b_2 factory) {
    f.viewModelFactory = factory;
  }
}

/*
 * Injects the fragment's ViewModelProvider.Factory by direct field assignment; a null factory is
 * stored as-is.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public final class LoginVerifyPhoneFragmentFactoryAssigner {
  public static void setFactory(LoginVerifyPhoneFragment f, ViewModelProvider.Factory factory) {
    f.viewModelFactory = factory;
  }
}

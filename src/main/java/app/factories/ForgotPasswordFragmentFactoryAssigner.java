/*
 * Sets the fragment's viewModelFactory field to the given ViewModelProvider.Factory, with no
 * checks.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public final class ForgotPasswordFragmentFactoryAssigner {
  public static void setFactory(ForgotPasswordFragment f, ViewModelProvider.Factory factory) {
    f.viewModelFactory = factory;
  }
}

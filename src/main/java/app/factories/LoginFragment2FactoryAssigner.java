/*
 * Assigns the given ViewModelProvider.Factory straight to the fragment's viewModelFactory field.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public final class LoginFragment2FactoryAssigner {
  public static void setFactory(LoginFragment2 f, ViewModelProvider.Factory factory) {
    f.viewModelFactory = factory;
  }
}

/*
 * Stores the passed ViewModelProvider.Factory in the fragment's viewModelFactory field,
 * overwriting any earlier value.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public final class LoginFragmentFactoryAssigner {
  public static void setFactory(LoginFragment f, ViewModelProvider.Factory factory) {
    f.viewModelFactory = factory;
  }
}

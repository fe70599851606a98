/*
 * Hands the fragment its ViewModelProvider.Factory by writing the viewModelFactory field directly.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public final class UnifiedLoginFragmentFactoryAssigner {
  public static void setFactory(UnifiedLoginFragment f, ViewModelProvider.Factory factory) {
    f.viewModelFactory = factory;
  }
}

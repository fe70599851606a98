/*
 * Supplies a ViewModelProvider.Factory to the fragment through a plain assignment to
 * viewModelFactory.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public final class UnifiedPasswordLoginFragmentFactoryAssigner {
  public static void setFactory(UnifiedPasswordLoginFragment f, ViewModelProvider.Factory factory) {
    f.viewModelFactory = factory;
  }
}

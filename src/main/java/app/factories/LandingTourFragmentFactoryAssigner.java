/*
 * Field-injects a ViewModelProvider.Factory into the fragment by assigning its viewModelFactory
 * field directly.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public final class LandingTourFragmentFactoryAssigner {
  public static void setFactory(LandingTourFragment f, ViewModelProvider.Factory factory) {
    f.viewModelFactory = factory;
  }
}

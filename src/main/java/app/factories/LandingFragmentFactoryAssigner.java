/*
 * Writes the supplied ViewModelProvider.Factory into the fragment's viewModelFactory field
 * unchanged.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public final class LandingFragmentFactoryAssigner {
  public static void setFactory(LandingFragment f, ViewModelProvider.Factory factory) {
    f.viewModelFactory = factory;
  }
}

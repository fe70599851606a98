/*
 * Dagger Android injector for LandingTourFragment; Builder creates one injector per fragment
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.factories.LandingTourFragment;

public interface LandingTourFragmentInjector extends AndroidInjector<LandingTourFragment> {
  interface Builder extends AndroidInjector.Factory<LandingTourFragment> {
  }
}

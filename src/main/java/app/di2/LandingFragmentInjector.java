/*
 * Dagger Android injector for LandingFragment; Builder creates one injector per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.factories.LandingFragment;

public interface LandingFragmentInjector extends AndroidInjector<LandingFragment> {
  interface Builder extends AndroidInjector.Factory<LandingFragment> {
  }
}

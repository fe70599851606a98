/*
 * Dagger Android injector for UnifiedPasswordLoginFragment; Builder creates the injector for each
 * fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.factories.UnifiedPasswordLoginFragment;

public interface UnifiedPasswordLoginFragmentInjector extends AndroidInjector<UnifiedPasswordLoginFragment> {
  interface Builder extends AndroidInjector.Factory<UnifiedPasswordLoginFragment> {
  }
}

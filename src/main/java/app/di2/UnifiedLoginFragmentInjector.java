/*
 * Dagger Android injector for UnifiedLoginFragment; Builder creates the injector for each fragment
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.factories.UnifiedLoginFragment;

public interface UnifiedLoginFragmentInjector extends AndroidInjector<UnifiedLoginFragment> {
  interface Builder extends AndroidInjector.Factory<UnifiedLoginFragment> {
  }
}

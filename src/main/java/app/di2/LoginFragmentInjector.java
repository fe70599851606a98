/*
 * Dagger Android injector for LoginFragment; Builder creates one per instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.factories.LoginFragment;

public interface LoginFragmentInjector extends AndroidInjector<LoginFragment> {
  interface Builder extends AndroidInjector.Factory<LoginFragment> {
  }
}

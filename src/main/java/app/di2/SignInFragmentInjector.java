/*
 * Dagger Android injector for SignInFragment; Builder creates one injector per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.auth.signin.SignInFragment;

public interface SignInFragmentInjector extends AndroidInjector<SignInFragment> {
  interface Builder extends AndroidInjector.Factory<SignInFragment> {
  }
}

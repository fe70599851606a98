/*
 * Dagger Android injector for ForgotPasswordFragment; Builder creates the injector for each
 * fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.factories.ForgotPasswordFragment;

public interface ForgotPasswordFragmentInjector extends AndroidInjector<ForgotPasswordFragment> {
  interface Builder extends AndroidInjector.Factory<ForgotPasswordFragment> {
  }
}

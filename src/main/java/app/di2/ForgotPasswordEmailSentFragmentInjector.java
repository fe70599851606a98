/*
 * Dagger Android injector for ForgotPasswordEmailSentFragment; the nested Builder creates the
 * injector for each fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.factories.ForgotPasswordEmailSentFragment;

public interface ForgotPasswordEmailSentFragmentInjector extends AndroidInjector<ForgotPasswordEmailSentFragment> {
  interface Builder extends AndroidInjector.Factory<ForgotPasswordEmailSentFragment> {
  }
}

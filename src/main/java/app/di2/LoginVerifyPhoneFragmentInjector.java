/*
 * Dagger Android injector for LoginVerifyPhoneFragment; Builder creates one injector per fragment
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.factories.LoginVerifyPhoneFragment;

public interface LoginVerifyPhoneFragmentInjector extends AndroidInjector<LoginVerifyPhoneFragment> {
  interface Builder extends AndroidInjector.Factory<LoginVerifyPhoneFragment> {
  }
}

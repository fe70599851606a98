/*
 * Dagger Android injector for VerifyPhoneNumberFragment; the nested Builder creates the injector
 * for each fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.registration.fragments.VerifyPhoneNumberFragment;

public interface VerifyPhoneNumberFragmentInjector extends AndroidInjector<VerifyPhoneNumberFragment> {
  interface Builder extends AndroidInjector.Factory<VerifyPhoneNumberFragment> {
  }
}

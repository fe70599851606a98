/*
 * Dagger Android injector for the registration ChangePhoneNumberFragment; Builder creates one per
 * fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.registration.fragments.ChangePhoneNumberFragment;

public interface ChangePhoneNumberFragmentInjector extends AndroidInjector<ChangePhoneNumberFragment> {
  interface Builder extends AndroidInjector.Factory<ChangePhoneNumberFragment> {
  }
}

/*
 * Injects members into the same ChangePhoneNumberFragment type as
 * ChangePhoneNumberFragmentInjector; Builder creates one per instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.registration.fragments.ChangePhoneNumberFragment;

public interface ChangePhoneNumberInjector extends AndroidInjector<ChangePhoneNumberFragment> {
  interface Builder extends AndroidInjector.Factory<ChangePhoneNumberFragment> {
  }
}

/*
 * Dagger Android injector for the registration LinkBankRegistrationFragment; the nested Builder
 * creates one per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.registration.fragments.LinkBankRegistrationFragment;

public interface LinkBankRegistrationFragmentInjector extends AndroidInjector<LinkBankRegistrationFragment> {
  interface Builder extends AndroidInjector.Factory<LinkBankRegistrationFragment> {
  }
}

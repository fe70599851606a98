package app.di2;

import dagger.android.AndroidInjector;

import app.registration.fragments.LinkBankFragment;

/**
 * Targets registration.LinkBankFragment, not the obrerel class in LinkBankFragmentInjector.
 */
public interface RegistrationLinkBankFragmentInjector extends AndroidInjector<LinkBankFragment> {
  interface Builder extends AndroidInjector.Factory<LinkBankFragment> {
  }
}

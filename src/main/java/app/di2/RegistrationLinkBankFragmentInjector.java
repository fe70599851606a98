package app.di2;

import dagger.android.AndroidInjector;

import registration.LinkBankFragment;

/**
 * Targets registration.LinkBankFragment, not the obrerel class in LinkBankFragmentInjector.
 */
public interface RegistrationLinkBankFragmentInjector extends AndroidInjector<LinkBankFragment> {
  interface Builder extends AndroidInjector.Factory<LinkBankFragment> {
  }
}

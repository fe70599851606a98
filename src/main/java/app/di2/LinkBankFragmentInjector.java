package app.di2;

import dagger.android.AndroidInjector;

import features.self_funding.fragments.LinkBankFragment;

/**
 * Targets obrerel.LinkBankFragment; RegistrationLinkBankFragmentInjector targets a different
 * LinkBankFragment class.
 */
public interface LinkBankFragmentInjector extends AndroidInjector<LinkBankFragment> {
  interface Builder extends AndroidInjector.Factory<LinkBankFragment> {
  }
}

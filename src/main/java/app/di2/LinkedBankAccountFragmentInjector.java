/*
 * Dagger Android injector for the settings LinkedBankAccountFragment; the nested Builder creates
 * one per fragment instance.
 */
package app.di2;

import com.atm.atm.features.settings.fragments.LinkedBankAccountFragment;

import dagger.android.AndroidInjector;

public interface LinkedBankAccountFragmentInjector extends AndroidInjector<LinkedBankAccountFragment> {
  interface Builder extends AndroidInjector.Factory<LinkedBankAccountFragment> {
  }
}

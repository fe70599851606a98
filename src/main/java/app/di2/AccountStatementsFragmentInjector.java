/*
 * Declares the Dagger Android injector for the settings feature's AccountStatementsFragment;
 * Builder makes one per instance.
 */
package app.di2;

import com.atm.atm.features.settings.fragments.AccountStatementsFragment;

import dagger.android.AndroidInjector;

public interface AccountStatementsFragmentInjector extends AndroidInjector<AccountStatementsFragment> {
  interface Builder extends AndroidInjector.Factory<AccountStatementsFragment> {
  }
}

/*
 * Declares the Dagger Android injector for AccountSettingsFragment; its nested Builder makes the
 * injector for a given instance.
 */
package app.di2;

import com.atm.atm.features.settings.fragments.AccountSettingsFragment;

import dagger.android.AndroidInjector;

public interface AccountSettingsFragmentInjector extends AndroidInjector<AccountSettingsFragment> {
  interface Builder extends AndroidInjector.Factory<AccountSettingsFragment> {
  }
}

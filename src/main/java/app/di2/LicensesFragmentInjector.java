/*
 * Dagger Android injector for the settings LicensesFragment; Builder creates one per fragment
 * instance.
 */
package app.di2;

import com.atm.atm.features.settings.fragments.LicensesFragment;

import dagger.android.AndroidInjector;

public interface LicensesFragmentInjector extends AndroidInjector<LicensesFragment> {
  interface Builder extends AndroidInjector.Factory<LicensesFragment> {
  }
}

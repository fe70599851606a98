/*
 * Dagger Android injector for the settings UpdateHomeAddressFragment; the nested Builder creates
 * one per fragment instance.
 */
package app.di2;

import com.atm.atm.features.settings.fragments.UpdateHomeAddressFragment;

import dagger.android.AndroidInjector;

public interface UpdateHomeAddressFragmentInjector extends AndroidInjector<UpdateHomeAddressFragment> {
  interface Builder extends AndroidInjector.Factory<UpdateHomeAddressFragment> {
  }
}

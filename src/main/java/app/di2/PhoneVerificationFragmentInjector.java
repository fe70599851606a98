/*
 * Dagger Android injector for the settings PhoneVerificationFragment; the nested Builder creates
 * one per fragment instance.
 */
package app.di2;

import com.atm.atm.features.settings.fragments.PhoneVerificationFragment;

import dagger.android.AndroidInjector;

public interface PhoneVerificationFragmentInjector extends AndroidInjector<PhoneVerificationFragment> {
  interface Builder extends AndroidInjector.Factory<PhoneVerificationFragment> {
  }
}

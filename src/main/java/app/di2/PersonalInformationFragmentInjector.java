/*
 * Dagger Android injector for the settings PersonalInformationFragment; the nested Builder creates
 * one per fragment instance.
 */
package app.di2;

import com.atm.atm.features.settings.fragments.PersonalInformationFragment;

import dagger.android.AndroidInjector;

public interface PersonalInformationFragmentInjector extends AndroidInjector<PersonalInformationFragment> {
  interface Builder extends AndroidInjector.Factory<PersonalInformationFragment> {
  }
}

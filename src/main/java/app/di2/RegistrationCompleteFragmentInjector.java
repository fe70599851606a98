/*
 * Dagger Android injector for RegistrationCompleteFragment; the nested Builder creates the
 * injector for each fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.registration.fragments.RegistrationCompleteFragment;

public interface RegistrationCompleteFragmentInjector extends AndroidInjector<RegistrationCompleteFragment> {
  interface Builder extends AndroidInjector.Factory<RegistrationCompleteFragment> {
  }
}

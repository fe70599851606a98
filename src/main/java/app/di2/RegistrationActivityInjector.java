/*
 * Dagger Android injector for RegistrationActivity; the nested Builder creates the injector for
 * each activity.
 */
package app.di2;

import com.atm.atm.features.registration.activities.RegistrationActivity;

import dagger.android.AndroidInjector;

public interface RegistrationActivityInjector extends AndroidInjector<RegistrationActivity> {
  interface Builder extends AndroidInjector.Factory<RegistrationActivity> {
  }
}

/*
 * Sets a RegistrationActivity's androidInjector field to the given dispatching injector. The field
 * is written directly from another package, so it cannot be private.
 */
package app.injection.activities;

import com.atm.atm.features.registration.activities.RegistrationActivity;

import dagger.android.DispatchingAndroidInjector;

public final class RegistrationActivityInjector {
  public static void injectDispatchingAndroidInjector(RegistrationActivity activity,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    activity.androidInjector = dispatchingAndroidInjector;
  }
}

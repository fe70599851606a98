/*
 * Sets a TutorialActivity's androidInjector field to the given dispatching injector. The field is
 * written directly from another package, so it cannot be private.
 */
package app.injection.activities;

import com.atm.atm.features.registration.activities.TutorialActivity;

import dagger.android.DispatchingAndroidInjector;

public final class TutorialActivityInjector {
  public static void injectDispatchingAndroidInjector(TutorialActivity activity,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    activity.androidInjector = dispatchingAndroidInjector;
  }
}

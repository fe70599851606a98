/*
 * Dagger Android injector for the registration TutorialActivity; Builder creates one per activity.
 */
package app.di2;

import com.atm.atm.features.registration.activities.TutorialActivity;

import dagger.android.AndroidInjector;

public interface TutorialActivityInjector extends AndroidInjector<TutorialActivity> {
  interface Builder extends AndroidInjector.Factory<TutorialActivity> {
  }
}

/*
 * Dagger Android injector for LandingActivity; the nested Builder creates the injector for each
 * activity.
 */
package app.di2;

import com.atm.atm.features.landing.activities.LandingActivity;

import dagger.android.AndroidInjector;

public interface LandingActivityInjector extends AndroidInjector<LandingActivity> {
  interface Builder extends AndroidInjector.Factory<LandingActivity> {
  }
}

/*
 * Dagger Android injector for SplashScreenActivity; the nested Builder creates the injector for
 * each activity.
 */
package app.di2;

import com.atm.atm.features.splash.activities.SplashScreenActivity;

import dagger.android.AndroidInjector;

public interface SplashScreenActivityInjector extends AndroidInjector<SplashScreenActivity> {
  interface Builder extends AndroidInjector.Factory<SplashScreenActivity> {
  }
}

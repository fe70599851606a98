/*
 * Dagger Android injector for the splash-package LogoutActivity; Builder creates one per activity.
 */
package app.di2;

import com.atm.atm.features.splash.activities.LogoutActivity;

import dagger.android.AndroidInjector;

public interface LogoutActivityInjector extends AndroidInjector<LogoutActivity> {
  interface Builder extends AndroidInjector.Factory<LogoutActivity> {
  }
}

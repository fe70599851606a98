/*
 * Dagger Android injector for DashboardActivity; the nested Builder creates the injector for each
 * activity.
 */
package app.di2;

import com.atm.atm.features.dashboard.activities.DashboardActivity;

import dagger.android.AndroidInjector;

public interface DashboardActivityInjector extends AndroidInjector<DashboardActivity> {
  interface Builder extends AndroidInjector.Factory<DashboardActivity> {
  }
}

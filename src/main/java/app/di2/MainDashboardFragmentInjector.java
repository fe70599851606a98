/*
 * Injects members into the dashboard DashboardFragment; Builder creates the injector for each
 * fragment instance.
 */
package app.di2;

import com.atm.atm.features.dashboard.fragments.DashboardFragment;

import dagger.android.AndroidInjector;

public interface MainDashboardFragmentInjector extends AndroidInjector<DashboardFragment> {
  interface Builder extends AndroidInjector.Factory<DashboardFragment> {
  }
}

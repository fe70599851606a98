/*
 * Dagger Android injector for the dashboard InfoModalFragment; Builder creates one per fragment
 * instance.
 */
package app.di2;

import com.atm.atm.features.dashboard.fragments.InfoModalFragment;

import dagger.android.AndroidInjector;

public interface InfoModalFragmentInjector extends AndroidInjector<InfoModalFragment> {
  interface Builder extends AndroidInjector.Factory<InfoModalFragment> {
  }
}

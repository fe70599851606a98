/*
 * A further injector for the same InfoModalFragment type; Builder creates one per fragment
 * instance.
 */
package app.di2;

import com.atm.atm.features.dashboard.fragments.InfoModalFragment;

import dagger.android.AndroidInjector;

public interface InfoModalInjector extends AndroidInjector<InfoModalFragment> {
  interface Builder extends AndroidInjector.Factory<InfoModalFragment> {
  }
}

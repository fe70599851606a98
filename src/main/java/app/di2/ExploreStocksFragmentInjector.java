/*
 * Dagger Android injector for the invest ExploreStocksFragment; Builder creates one per fragment
 * instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.ExploreStocksFragment;

import dagger.android.AndroidInjector;

public interface ExploreStocksFragmentInjector extends AndroidInjector<ExploreStocksFragment> {
  interface Builder extends AndroidInjector.Factory<ExploreStocksFragment> {
  }
}

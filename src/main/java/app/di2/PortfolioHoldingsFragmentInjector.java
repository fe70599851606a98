/*
 * Dagger Android injector for the invest PortfolioHoldingsFragment; the nested Builder creates one
 * per fragment instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.PortfolioHoldingsFragment;

import dagger.android.AndroidInjector;

public interface PortfolioHoldingsFragmentInjector extends AndroidInjector<PortfolioHoldingsFragment> {
  interface Builder extends AndroidInjector.Factory<PortfolioHoldingsFragment> {
  }
}

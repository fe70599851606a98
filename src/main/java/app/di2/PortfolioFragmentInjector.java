/*
 * Dagger Android injector for the invest PortfolioFragment; Builder creates one per fragment
 * instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.PortfolioFragment;

import dagger.android.AndroidInjector;

public interface PortfolioFragmentInjector extends AndroidInjector<PortfolioFragment> {
  interface Builder extends AndroidInjector.Factory<PortfolioFragment> {
  }
}

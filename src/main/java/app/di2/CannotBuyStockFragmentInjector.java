/*
 * Dagger Android injector for the invest feature's CannotBuyStockFragment; Builder creates one per
 * instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.CannotBuyStockFragment;

import dagger.android.AndroidInjector;

public interface CannotBuyStockFragmentInjector extends AndroidInjector<CannotBuyStockFragment> {
  interface Builder extends AndroidInjector.Factory<CannotBuyStockFragment> {
  }
}

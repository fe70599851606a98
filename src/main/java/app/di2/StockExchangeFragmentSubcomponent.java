/*
 * Declares a member injector for StockExchangeFragment, with a nested factory that creates one
 * from a given fragment.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.StockExchangeFragment;
import dagger.android.AndroidInjector;

public interface StockExchangeFragmentSubcomponent extends AndroidInjector<StockExchangeFragment> {

    interface StockExchangeFragmentSubcomponentBuilder extends AndroidInjector.Factory<StockExchangeFragment> {
    }
}

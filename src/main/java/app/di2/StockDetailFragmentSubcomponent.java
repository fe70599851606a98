/*
 * Declares a member injector for StockDetailFragment, with a nested factory that creates one from
 * a fragment.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.StockDetailFragment;
import dagger.android.AndroidInjector;

public interface StockDetailFragmentSubcomponent extends AndroidInjector<StockDetailFragment> {

    interface StockDetailFragmentSubcomponentBuilder extends AndroidInjector.Factory<StockDetailFragment> {
    }
}

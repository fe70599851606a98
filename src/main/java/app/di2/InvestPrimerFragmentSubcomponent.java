/*
 * Declares a member injector for InvestPrimerFragment, with a nested factory that creates one from
 * a fragment.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.InvestPrimerFragment;
import dagger.android.AndroidInjector;

public interface InvestPrimerFragmentSubcomponent extends AndroidInjector<InvestPrimerFragment> {

    interface InvestPrimerFragmentSubcomponentBuilder extends AndroidInjector.Factory<InvestPrimerFragment> {
    }
}

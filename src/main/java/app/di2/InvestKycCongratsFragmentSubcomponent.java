/*
 * Declares a member injector for InvestKycCongratsFragment, with a nested factory that creates one
 * from a given fragment instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.InvestKycCongratsFragment;
import dagger.android.AndroidInjector;

public interface InvestKycCongratsFragmentSubcomponent extends AndroidInjector<InvestKycCongratsFragment> {

    interface InvestKycCongratsFragmentSubcomponentBuilder extends AndroidInjector.Factory<InvestKycCongratsFragment> {
    }
}

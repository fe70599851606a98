/*
 * Declares a member injector for InvestKycEditAddressFragment, with a nested factory that creates
 * one from a given fragment instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.InvestKycEditAddressFragment;
import dagger.android.AndroidInjector;

public interface InvestKycEditAddressFragmentSubcomponent extends AndroidInjector<InvestKycEditAddressFragment> {

    interface InvestKycEditAddressFragmentSubcomponentBuilder extends AndroidInjector.Factory<InvestKycEditAddressFragment> {
    }
}

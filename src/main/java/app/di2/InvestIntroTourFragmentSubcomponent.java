/*
 * Declares a member injector for InvestIntroTourFragment, with a nested factory that creates one
 * from a given fragment.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.InvestIntroTourFragment;
import dagger.android.AndroidInjector;

public interface InvestIntroTourFragmentSubcomponent extends AndroidInjector<InvestIntroTourFragment> {

    interface InvestIntroTourFragmentSubcomponentBuilder extends AndroidInjector.Factory<InvestIntroTourFragment> {
    }
}

/*
 * Declares a member injector for KycVerifySsnFragment, with a nested factory that creates one from
 * a fragment.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.KycVerifySsnFragment;
import dagger.android.AndroidInjector;

public interface KycVerifySsnFragmentSubcomponent extends AndroidInjector<KycVerifySsnFragment> {

    interface KycVerifySsnFragmentSubcomponentBuilder extends AndroidInjector.Factory<KycVerifySsnFragment> {
    }
}

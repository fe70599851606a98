/*
 * Declares a member injector for KycEmploymentStatusFragment, with a nested factory that creates
 * one from a given fragment instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.KycEmploymentStatusFragment;
import dagger.android.AndroidInjector;

public interface KycEmploymentStatusFragmentSubcomponent extends AndroidInjector<KycEmploymentStatusFragment> {

    interface KycEmploymentStatusFragmentSubcomponentBuilder extends AndroidInjector.Factory<KycEmploymentStatusFragment> {
    }
}

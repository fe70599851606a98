/*
 * Declares a member injector for VerifyPhoneNumberFragment, with a nested factory that creates one
 * from a given fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.registration.fragments.VerifyPhoneNumberFragment;

public interface VerifyPhoneNumberFragmentSubcomponent extends AndroidInjector<VerifyPhoneNumberFragment> {

    interface VerifyPhoneNumberFragmentSubcomponentBuilder extends AndroidInjector.Factory<VerifyPhoneNumberFragment> {
    }
}

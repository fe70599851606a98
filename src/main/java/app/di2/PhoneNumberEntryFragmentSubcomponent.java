/*
 * Declares a member injector for PhoneNumberEntryFragment, with a nested factory that creates one
 * from a given fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.registration.fragments.PhoneNumberEntryFragment;

public interface PhoneNumberEntryFragmentSubcomponent extends AndroidInjector<PhoneNumberEntryFragment> {

    interface PhoneNumberEntryFragmentSubcomponentBuilder extends AndroidInjector.Factory<PhoneNumberEntryFragment> {
    }
}

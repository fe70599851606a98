/*
 * Declares a member injector for SignUpFragment, with a nested factory that creates one from a
 * fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.registration.fragments.SignUpFragment;

public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {

    interface SignUpFragmentSubcomponentBuilder extends AndroidInjector.Factory<SignUpFragment> {
    }
}

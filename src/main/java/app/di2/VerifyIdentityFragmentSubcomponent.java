/*
 * Declares a member injector for VerifyIdentityFragment, with a nested factory that creates one
 * from a fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.registration.fragments.VerifyIdentityFragment;

public interface VerifyIdentityFragmentSubcomponent extends AndroidInjector<VerifyIdentityFragment> {

    interface VerifyIdentityFragmentSubcomponentBuilder extends AndroidInjector.Factory<VerifyIdentityFragment> {
    }
}

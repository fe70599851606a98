/*
 * Declares a member injector for PostRegistrationCompleteLoaderFragment, with a nested factory
 * interface that creates the injector from a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.registration.fragments.PostRegistrationCompleteLoaderFragment;

public interface PostRegistrationCompleteLoaderFragmentSubcomponent extends AndroidInjector<PostRegistrationCompleteLoaderFragment> {

    interface PostRegistrationCompleteLoaderFragmentSubcomponentBuilder extends AndroidInjector.Factory<PostRegistrationCompleteLoaderFragment> {
    }
}

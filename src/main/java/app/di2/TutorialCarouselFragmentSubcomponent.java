/*
 * Declares a member injector for TutorialCarouselFragment, with a nested factory that creates one
 * from a given fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.registration.fragments.TutorialCarouselFragment;

public interface TutorialCarouselFragmentSubcomponent extends AndroidInjector<TutorialCarouselFragment> {

    interface TutorialCarouselFragmentSubcomponentBuilder extends AndroidInjector.Factory<TutorialCarouselFragment> {
    }
}

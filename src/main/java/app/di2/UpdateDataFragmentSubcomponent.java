/*
 * Declares a member injector for UpdateDataFragment, with a nested factory that creates one from a
 * fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.altefen.UpdateDataFragment;

public interface UpdateDataFragmentSubcomponent extends AndroidInjector<UpdateDataFragment> {

    interface UpdateDataFragmentSubcomponentBuilder extends AndroidInjector.Factory<UpdateDataFragment> {
    }
}

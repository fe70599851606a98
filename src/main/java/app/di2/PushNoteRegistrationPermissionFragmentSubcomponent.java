/*
 * Declares a member injector for PushNoteRegistrationPermissionFragment, with a nested factory
 * interface that creates the injector from a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.registration.fragments.PushNoteRegistrationPermissionFragment;

public interface PushNoteRegistrationPermissionFragmentSubcomponent extends AndroidInjector<PushNoteRegistrationPermissionFragment> {

    interface PushNoteRegistrationPermissionFragmentSubcomponentBuilder extends AndroidInjector.Factory<PushNoteRegistrationPermissionFragment> {
    }
}

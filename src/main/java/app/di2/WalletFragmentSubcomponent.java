/*
 * Declares a member injector for WalletFragment, with a nested factory that creates one from a
 * fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.observers.WalletFragment;

public interface WalletFragmentSubcomponent extends AndroidInjector<WalletFragment> {

    interface WalletFragmentSubcomponentBuilder extends AndroidInjector.Factory<WalletFragment> {
    }
}

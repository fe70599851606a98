/*
 * Declares a member injector for WalletTransferConfirmationFragment, with a nested factory
 * interface that creates one from a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.observers.WalletTransferConfirmationFragment;

public interface WalletTransferConfirmationFragmentSubcomponent extends AndroidInjector<WalletTransferConfirmationFragment> {

    interface WalletTransferConfirmationFragmentSubcomponentBuilder extends AndroidInjector.Factory<WalletTransferConfirmationFragment> {
    }
}

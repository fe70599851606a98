/*
 * Declares a member injector for WalletWithdrawFundsFragment, with a nested factory that creates
 * one from a given fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.observers.WalletWithdrawFundsFragment;

public interface WalletWithdrawFundsFragmentSubcomponent extends AndroidInjector<WalletWithdrawFundsFragment> {

    interface WalletWithdrawFundsFragmentSubcomponentBuilder extends AndroidInjector.Factory<WalletWithdrawFundsFragment> {
    }
}

/*
 * Dagger Android injector for the self-funding AutoDepositFragment; Builder creates the injector
 * per instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import features.self_funding.fragments.AutoDepositFragment;

public interface AutoDepositFragmentInjector extends AndroidInjector<AutoDepositFragment> {
  interface Builder extends AndroidInjector.Factory<AutoDepositFragment> {
  }
}

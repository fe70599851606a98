/*
 * Dagger Android injector for BrazeRewardFragment; Builder creates one injector per fragment
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.solvalin.BrazeRewardFragment;

public interface BrazeRewardFragmentInjector extends AndroidInjector<BrazeRewardFragment> {
  interface Builder extends AndroidInjector.Factory<BrazeRewardFragment> {
  }
}

/*
 * Dagger Android injector for the invest ExplainerDialogFragment; Builder creates one per fragment
 * instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.ExplainerDialogFragment;

import dagger.android.AndroidInjector;

public interface ExplainerDialogFragmentInjector extends AndroidInjector<ExplainerDialogFragment> {
  interface Builder extends AndroidInjector.Factory<ExplainerDialogFragment> {
  }
}

/*
 * Dagger Android injector for EarnFragment; Builder creates one per instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import earn.ui.EarnFragment;

public interface EarnFragmentInjector extends AndroidInjector<EarnFragment> {
  interface Builder extends AndroidInjector.Factory<EarnFragment> {
  }
}

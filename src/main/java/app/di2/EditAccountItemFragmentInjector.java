/*
 * Dagger Android injector for the settings EditAccountItemFragment; Builder creates one per
 * fragment instance.
 */
package app.di2;

import com.atm.atm.features.settings.fragments.EditAccountItemFragment;

import dagger.android.AndroidInjector;

public interface EditAccountItemFragmentInjector extends AndroidInjector<EditAccountItemFragment> {
  interface Builder extends AndroidInjector.Factory<EditAccountItemFragment> {
  }
}

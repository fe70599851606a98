/*
 * Despite its name, injects members into NotificationDrawerFragment; Builder creates the injector
 * for each instance.
 */
package app.di2;

import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerFragment;

import dagger.android.AndroidInjector;

public interface BrazeFragmentInjector extends AndroidInjector<NotificationDrawerFragment> {
  interface Builder extends AndroidInjector.Factory<NotificationDrawerFragment> {
  }
}

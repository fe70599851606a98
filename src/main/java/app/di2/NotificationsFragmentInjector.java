/*
 * Dagger Android injector for NotificationsFragment; Builder creates the injector for each
 * fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import notifications.NotificationsFragment;

public interface NotificationsFragmentInjector extends AndroidInjector<NotificationsFragment> {
  interface Builder extends AndroidInjector.Factory<NotificationsFragment> {
  }
}

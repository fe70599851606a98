/*
 * Dagger Android injector for NotificationDetailFragment; the nested Builder creates the injector
 * for each fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import notifications.NotificationDetailFragment;

public interface NotificationDetailFragmentInjector extends AndroidInjector<NotificationDetailFragment> {
  interface Builder extends AndroidInjector.Factory<NotificationDetailFragment> {
  }
}

/*
 * Dagger Android injector for JiraServiceDeskActivity in settings; the nested Builder creates one
 * per activity.
 */
package app.di2;

import com.atm.atm.features.settings.activities.JiraServiceDeskActivity;

import dagger.android.AndroidInjector;

public interface JiraServiceDeskActivityInjector extends AndroidInjector<JiraServiceDeskActivity> {
  interface Builder extends AndroidInjector.Factory<JiraServiceDeskActivity> {
  }
}

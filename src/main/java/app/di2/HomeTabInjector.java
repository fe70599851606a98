/*
 * Despite its name, injects members into the registration TutorialPageFragment; Builder creates
 * one per instance.
 */
package app.di2;

import dagger.android.AndroidInjector;

import app.registration.fragments.TutorialPageFragment;

public interface HomeTabInjector extends AndroidInjector<TutorialPageFragment> {
  interface Builder extends AndroidInjector.Factory<TutorialPageFragment> {
  }
}

package app.di2;

import lanvaren.CalroTraFragment;

import dagger.android.AndroidInjector;

/**
 * Injects members into the lanvaren CalroTraFragment; Builder creates one per
 * instance.
 */
public interface CalroTraFragmentInjector extends AndroidInjector<CalroTraFragment> {
  interface Builder extends AndroidInjector.Factory<CalroTraFragment> {
  }
}

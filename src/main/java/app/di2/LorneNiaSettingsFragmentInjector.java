package app.di2;

import com.atm.atm.features.settings.fragments.LorneNiaSettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects members into a LorneNiaSettingsFragment; Builder creates one injector per
 * instance.
 */
public interface LorneNiaSettingsFragmentInjector extends AndroidInjector<LorneNiaSettingsFragment> {
  interface Builder extends AndroidInjector.Factory<LorneNiaSettingsFragment> {
  }
}
